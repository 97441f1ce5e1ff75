/*
 * Binds a list of DownloadProgress entries to download rows, each with a progress bar, a
 * pause/resume checkbox and a confirm-delete button. The constructor keeps the caller's list by
 * reference and registers a DownloadCallback with the shared manager, so manager events edit that
 * same list and update the visible rows through the holders collected in getView. Row widgets send
 * user actions back to the manager: checking resumes a task, unchecking pauses it, and confirming
 * delete removes it. Edit mode swaps checkboxes for delete buttons, and deleteChecked removes
 * every row the ListView reports as checked.
 */
package cn.telvobex.support.download.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.download.DownloadListener2;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.download.DownloadProgress;
import cn.telvobex.support.download.db.entity.DownloadInfo;
import cn.telvobex.support.download.utils.FileTypeIcons;
import cn.telvobex.support.download.view.DeleteButton;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class DownloadTaskAdapter extends BaseAdapter {

    /**
     * Removes the task at the position the row had when it was bound, from both the manager and
     * the list, then redraws; a position at or past the end of the list is ignored.
     */
    class DeleteClickListener implements DeleteButton.OnConfirmClickListener {

        int pos;
        
        DeleteClickListener(int pos) {
            this.pos = pos;
        }
        
        @Override
        public void onConfirmClick(View view) {
            if (pos < tasks.size()) {
                DownloadProgress task = tasks.get(pos);
                taskManager.removeTask(task.getTaskId());
                tasks.remove(pos);
                DownloadTaskAdapter.this.notifyDataSetChanged();
            }
        }
        
    }
    /**
     * Maps the row checkbox to the task's running state: checked resumes and unchecked pauses the
     * task at the bound position. The task's checked flag is stored so getView can restore the box
     * after the view is recycled. Positions past the end of the list do nothing.
     */
    class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        int pos;
        
        CheckChangeListener(int pos) {
            this.pos = pos;
        }
        
        @Override
        public void onCheckedChanged(CompoundButton view, boolean checked) {
            int i = pos;
            if (checked) {
                if (i < tasks.size()) {
                    tasks.get(pos).setChecked(true);
                    taskManager.resumeTask(tasks.get(pos).getTaskId());
                }
            }
            else {
                if (i < tasks.size()) {
                    tasks.get(pos).setChecked(false);
                    taskManager.pauseTask(tasks.get(pos).getTaskId());
                }
            }
        }
        
    }

    
    private Context context;
    private ArrayList<DownloadProgress> tasks;
    private DownloadManager2 taskManager;
    /**
     * Every holder getView has created, kept so DownloadCallback can update rows by task id
     * without rebinding; recycled views reuse their holder, so there is one entry per inflated
     * row.
     */
    private ArrayList<TaskViewHolder> holders;
    private boolean editMode = false;
    private ListView listView;

    public DownloadTaskAdapter(Context context, ArrayList<DownloadProgress> list, ListView listView) {
        this.context = context;
        this.tasks = list;
        this.taskManager = DownloadManager2.getInstance();
        holders = new ArrayList<TaskViewHolder>();
        // Registers the callback with the shared manager instance so its progress, completion and
        // error events reach this adapter.
        taskManager.setPublicListener(new DownloadCallback());
        this.listView = listView;
    }

    /**
     * Walks positions from last to first so that removing an entry does not shift the indices
     * still to be checked; with rows 1 and 3 checked, index 3 goes first and index 1 still names
     * the same task. Each removed task is also removed from the manager. The choices are then
     * cleared so stale checked positions do not carry over to the shorter list.
     */
    public void deleteChecked(){
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        int j = getCount();
        DownloadProgress task;
        for(int i = j - 1; i >= 0; --i)
        {
            if(checked.get(i) && i < tasks.size())
            {
                task = tasks.get(i);
                taskManager.removeTask(task.getTaskId());
                tasks.remove(i);
            }
        }
        listView.clearChoices();
        ToastUtils.show(R.string.reply_delete_success);
        notifyDataSetChanged();
    }
    
    
    /**
     * Invalidates only when the mode actually changes, so repeated calls do not redraw the list.
     */
    public void enterEditMode() {
        if (!editMode) {
            editMode = true;
            notifyDataSetInvalidated();
        }
    }
    
    public void exitEditMode() {
        if (editMode) {
            editMode = false;
            notifyDataSetInvalidated();
        }
    }

    @Override
    public int getCount() {
        return tasks != null ? tasks.size() : 0;
    }

    @Override
    public Object getItem(int pos) {
        return null;
    }

    
    @Override
    public long getItemId(int pos) {
        return 0;
    }

    /**
     * Binds the row for pos, inflating and caching a TaskViewHolder only when no view is recycled.
     * Listeners are recreated on every bind because each one captures pos, and a recycled view may
     * now show a different position.
     */
    public View getView(final int pos, View convertView, ViewGroup parent) {
        DownloadProgress task = null;
        if (pos >= tasks.size()) {
            // Placeholder row for a position past the end of the task list
            task = new DownloadProgress();
            task.setFileName("a.jpg");
            task.setChecked(false);
            task.setTaskId("");
            task.setProgress(0);
        }
        else {
            task = tasks.get(pos);
        }

        TaskViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new TaskViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.download_task_item, null);

            viewHolder.fileName = (TextView) convertView.findViewById(R.id.attachment_file_name);
            viewHolder.progressText = (TextView) convertView
                    .findViewById(R.id.attachment_download_progress_nums);
            viewHolder.fileTypeIcon = (ImageView) convertView.findViewById(R.id.attachment_file_type_icon);
            viewHolder.progressBar = (ProgressBar) convertView
                    .findViewById(R.id.attachment_file_download_progressbar);
            viewHolder.fileSize = (TextView) convertView.findViewById(R.id.attachment_file_size);
            viewHolder.deleteButton = (DeleteButton) convertView.findViewById(R.id.attachment_delete);
            viewHolder.fileType = (TextView) convertView.findViewById(R.id.attachment_file_type);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.attachment_dowload_checkbox);
            convertView.setTag(viewHolder);
            // Registered once per inflated view, which is what lets the download callback reach
            // this row later.
            holders.add(viewHolder);
            
        } 
        else {
            viewHolder = (TaskViewHolder) convertView.getTag();
        }
        
        ListView list = listView;
        // A row counts as selected only when a ListView is present and reports pos as checked;
        // selected rows get the highlight colour and the rest get the normal background.
        boolean flag = list == null || !list.isItemChecked(pos); 
        convertView.setBackgroundResource(flag ? R.drawable.listview_item_bg : R.color.list_item_on_bg);
        
        // Recorded so DownloadCallback can find this row by task id; it changes whenever a
        // recycled view is rebound to another task.
        viewHolder.taskId = task.getTaskId();
        viewHolder.fileName.setText(task.getFileName());
        viewHolder.fileTypeIcon.setImageResource(FileTypeIcons.getIconRes(task.getFileType()));
        viewHolder.checkBox.setOnCheckedChangeListener(new CheckChangeListener(pos));
        
        viewHolder.deleteButton.setOnConfirmClickListener(new DeleteClickListener(pos));

                
        viewHolder.fileType.setText(task.getFileType());
        viewHolder.fileSize.setText(FileUtils.formatFileSize(task.getFileSize()));
        viewHolder.progressText.setText(task.getProgress() + "%");
        viewHolder.progressBar.setProgress(task.getProgress());
        // setChecked notifies the listener only when the state changes. The listener for this pos
        // is already attached, so a change here resumes or pauses that task through
        // CheckChangeListener.
        if (task.isChecked()) {
            viewHolder.checkBox.setChecked(true);
        }
        else {
            viewHolder.checkBox.setChecked(false);
        }
        // In edit mode the delete button is reset on every bind, so a recycled button does not
        // keep state from the row it showed before.
        if (editMode) {
            viewHolder.deleteButton.setVisibility(View.VISIBLE);
            viewHolder.deleteButton.reset();
            viewHolder.checkBox.setVisibility(View.GONE);
        }
        else {
            viewHolder.deleteButton.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Manager events are matched to tasks by id; only progress, completion and error are handled,
     * and each one stops at the first matching task.
     */
    class DownloadCallback implements DownloadListener2 {

        @Override
        public void onStart(DownloadInfo task) {
            
        }

        @Override
        public void onProgress(DownloadInfo info, boolean isUpdate) {
            int n = tasks.size();
            for (int i = 0; i < n; i++) {
                DownloadProgress task = tasks.get(i);
                if (info.getTaskId().equals(task.getTaskId())) {
                    // Progress is a whole percentage. The multiplication by 100L happens before
                    // the division so the result is not truncated to zero: 512 of 2048 bytes gives
                    // 51200 / 2048 = 25.
                    task.setProgress((int) (info.getDownloadedSize() * 100L / info.getFileSize()));
                    task.setFileSize(info.getFileSize());
                    int c = holders.size();
                    // Updates every holder still showing this task directly, so progress moves
                    // without a full list rebind.
                    for (int j = 0; j < c; j++) {
                        TaskViewHolder viewHolder = holders.get(j);
                        if (viewHolder.taskId.equals(task.getTaskId()))
                        {
                            viewHolder.fileSize.setText(FileUtils.formatFileSize(task.getFileSize()));
                            viewHolder.progressText.setText(task.getProgress() + "%");
                            viewHolder.progressBar.setProgress(task.getProgress());
                        }
                    }
                    break;
                }
            }
        }

        @Override
        public void onStop(DownloadInfo info, boolean writeFlush) {
            
        }

        @Override
        public void onComplete(DownloadInfo info) {
            int n = tasks.size();
            for (int i = 0; i < n; i++) {
                DownloadProgress task = tasks.get(i);
                if (info.getTaskId().equals(task.getTaskId())) {
                    // The finished task leaves the list, the list is invalidated, and an intent
                    // with the action below is broadcast through the context. The loop breaks at
                    // once because the removal shifts the remaining indices.
                    tasks.remove(task);
                    notifyDataSetInvalidated();
                    Intent intent = new Intent("FINISH_DOWNLOAN");
                    context.sendBroadcast(intent);
                    break;
                }
            }
            
            if (info != null) {
                new File(info.getSavePath()).exists();
            }
        }

        @Override
        public void onError(DownloadInfo task) {
            int n = tasks.size();
            for (int i = 0; i < n; i++) {
                DownloadProgress download = tasks.get(i);
                if (task.getTaskId().equals(download.getTaskId())) {
                    download.setChecked(false);
                    int c = holders.size();
                    for (int j = 0; j < c; j++) {
                        TaskViewHolder viewHolder = holders.get(j);
                        if (viewHolder.taskId.equals(download.getTaskId()))
                        {
                            // Unchecking a checked box fires CheckChangeListener for that row,
                            // which pauses the task in the manager and keeps its checked flag
                            // false.
                            viewHolder.checkBox.setChecked(false);
                            break;
                        }
                    }
                    break;
                }
            }
        }
        
    }
    
    /**
     * Caches one row's child views plus the id of the task that row currently shows.
     */
    static class TaskViewHolder {
        String taskId;
        ImageView fileTypeIcon = null;
        TextView fileName = null;
        TextView fileType = null;
        TextView fileSize = null;
        TextView progressText = null;
        ProgressBar progressBar = null;
        DeleteButton deleteButton = null;
        CheckBox checkBox = null;
    }
}
