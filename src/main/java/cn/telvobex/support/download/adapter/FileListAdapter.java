/*
 * Shows FileInfo entries as AttachmentControlView rows, filled either from the checked files of a
 * FileManagerData or from attachments converted into non-local entries. Delete mode shows a delete
 * control on each row, and the deleteFromDisk flag decides whether deleting a row also deletes its
 * file. Every change goes through notifyDataChanged, which first passes the current list to
 * dataListener when one is set and then refreshes the ListView.
 */
package cn.telvobex.support.download.adapter;

import android.content.Context;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.bean.FileManagerData;
import cn.telvobex.support.download.utils.FileTypeIcons;
import cn.telvobex.support.download.view.AttachmentControlView;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FileInfo> files = new ArrayList<FileInfo>();;
    private boolean deleteMode;
    private boolean deleteFromDisk = false;
    private ListView listView;
    private DataChangeListener dataListener;
    
    
    
    public FileListAdapter(Context context) {
        this(context, null);
    }
    
    public FileListAdapter(Context context, ListView listView) {
        this.context = context;
        this.listView = listView;
    }
    
    /**
     * Returns false when the file is already missing, otherwise whatever File.delete reports.
     */
    private boolean deleteFile(int pos) {
        File file = files.get(pos).getFile();
        if (file.exists()) {
            return file.delete();
        }
        return false;
    }
    
    /**
     * Builds one non-local FileInfo per attachment, with its type derived from the attachment's
     * name; an empty list gives an empty result.
     */
    public static ArrayList<FileInfo> convertAttachments(List<Attachment> attachments) {
        ArrayList<FileInfo> items = new ArrayList<FileInfo>();
        FileInfo item = null;
        for (Attachment attachment : attachments) {
            item = new FileInfo();
            item.setLocalFile(false);
            item.setDetailAttachment(attachment);
            item.setType(FileUtils.getFileType(attachment.getName()));
            items.add(item);
        }
        return items;
    }
    
    private void deleteItem(int pos) {
        Log.e("Test", "deleteItem.....................");
        FileInfo file = files.get(pos);

        Toast.makeText(context, R.string.delete_file_success, Toast.LENGTH_SHORT).show();
        ToastUtils.show("");
        files.remove(pos);
        notifyDataChanged();
    }
    
    /**
     * Iterates from the last position down so each removal leaves lower indices unchanged. With
     * deleteFromDisk set, the file is deleted first, but the list entry is removed whatever
     * deleteFile returns. Choices are then cleared so checked positions do not point into the
     * shorter list.
     */
    public void deleteChecked() {
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = getCount() - 1; i >= 0; i--) {
            if (checked.get(i)) {
                if (deleteFromDisk) {
                    deleteFile(i);
                }
                files.remove(i);
            }
        }
        listView.clearChoices();
        Toast.makeText(context, R.string.delete_file_success, Toast.LENGTH_SHORT).show();
        ToastUtils.show("");
        notifyDataChanged();
    }
    
    /**
     * A null argument clears the list, so getCount returns 0. When the data has no checked files,
     * the list becomes null and delete mode is kept as it was; otherwise the new list is shown
     * with delete mode turned off.
     */
    public void setData(FileManagerData data) {
        if (data == null) {
            files = null;
        }
        else {
            this.files = data.getCheckedFiles();
            if (files == null) {
                notifyDataChanged();
                return;
            }
            deleteMode = false;
        }
        notifyDataChanged();
    }
    
    public void setAttachments(List<Attachment> attachs) {
        deleteMode = false;
        this.files = convertAttachments(attachs);
        notifyDataChanged();
    }
    
    
    /**
     * Only stores the flag; rows pick it up on their next bind in getView.
     */
    public void setDeleteFromDisk(boolean deleteFromDisk) {
        this.deleteFromDisk = deleteFromDisk;
    }
    
    public void notifyDataChanged() {
        if (dataListener != null) {
            dataListener.onDataChanged(this.files);
        }
        notifyDataSetChanged();
    }
    
    public void enterDeleteMode() {
        this.deleteMode = true;
        notifyDataChanged();
    }

    public void exitDeleteMode() {
        this.deleteMode = false;
        notifyDataChanged();
    }

    @Override
    public int getCount() {
        return files == null ? 0 : files.size();
    }

    @Override
    public Object getItem(int pos) {
        return files.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        // The id is simply the row's position.
        return pos;
    }

    @Override
    public View getView(final int pos, View convertView, ViewGroup parent) {

        View itemView = null;
        ViewHolder holder = null;
        // A recycled view is already the AttachmentControlView, with its holder in the tag, so no
        // layout needs to be inflated.
        if (convertView == null) {
            holder = new ViewHolder();
            holder.itemView = new AttachmentControlView(context);
            itemView = holder.itemView;
            itemView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
            itemView = convertView;
        }

        FileInfo file = files.get(pos);
        holder.itemView.setFileTypeImage(FileTypeIcons.getIconRes(file.getType()));
        if (file != null) {
            holder.itemView.setAttachmentManager(deleteFromDisk);
            holder.itemView.setViewInfo(file);
            // Each bind sets delete visibility from deleteMode, so switching the mode takes effect
            // when notifyDataChanged rebinds the rows.
            holder.itemView.setDeleteVisibility(deleteMode ? View.VISIBLE : View.GONE);
            // The listener captures pos at bind time. Removing a row shifts later entries, and
            // notifyDataChanged rebinds them with their new positions.
            holder.itemView.setDeleteListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When deleting from disk, the list entry is only removed if the file was deleted
                    if (deleteFromDisk) {
                        if (!deleteFile(pos)) {
                            ToastUtils.show(R.string.delete_file_fail);
                            return;
                        }
                        deleteItem(pos);
                    }
                    else {
                        deleteItem(pos);
                    }
                }

            });
        }

        return itemView;
    }

    class ViewHolder {
        AttachmentControlView itemView;
    }

    public static interface DataChangeListener {
        void onDataChanged(ArrayList<FileInfo> infos);
    }
}
