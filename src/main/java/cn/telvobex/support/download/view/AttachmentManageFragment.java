/*
 * Lists downloaded files from the download directory in a ListView whose rows are
 * AttachmentControlView instances, so tapping a row opens or downloads that item. In edit mode,
 * checked items are deleted from disk through the adapter. The list lives in a static
 * FileManagerData that is cleared and refilled from a directory scan on each refresh. onCreateView
 * builds the adapter and registers a receiver whose finish-download broadcast triggers a refresh;
 * onDestroy unregisters it and stops all players.
 */
package cn.telvobex.support.download.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.support.component.BaseRequestFragment;
import cn.telvobex.support.download.adapter.FileListAdapter;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.bean.FileManagerData;
import cn.telvobex.support.download.utils.DownloadedFileFilter;
import cn.telvobex.support.download.utils.PlayerManager;
import cn.telvobex.support.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class AttachmentManageFragment extends BaseRequestFragment {

    /**
     * Static, so one instance is shared by every fragment of this class and outlives each of them;
     * loadFileList clears it before refilling it.
     */
    private static FileManagerData fileManagerData = new FileManagerData();
    private ListView listView;
    private View emptyTipView;
    private Button deleteButton;
    private FileListAdapter adapter;
    private ActionMode actionMode;
    private boolean resumed = false;
    private boolean paused = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.attachment_manage_list, container, false);
        listView = (ListView) view.findViewById(R.id.choose_on_att_list);
        emptyTipView = view.findViewById(R.id.addattachment_list_empty_tip);
        deleteButton = (Button) view.findViewById(R.id.delete_btn);

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteChecked();
            }
        });


        // setupList must run before refreshList, because refreshList calls adapter.setData and the
        // adapter is created in setupList; as a result, loadFileList runs twice during creation.
        setupList();
        bindItemClick();
        refreshList();

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops any audio the rows started and unregisters the receiver registered in setupList.
        PlayerManager.getInstance().stopAll();
        getActivity().unregisterReceiver(downloadReceiver);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (paused) {
            resumed = true;
        } else {
            resumed = false;
        }

        paused = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the page while a contextual action mode is open finishes that mode.
        if (actionMode != null && !isVisibleToUser) {
            actionMode.finish();
        }
    }

    /**
     * 循环解析文件源列表
     */
    private ArrayList<FileInfo> scanDirectory(File sourceDir) {

        ArrayList<FileInfo> fileList = new ArrayList<>();
        // listFiles returns null when the directory cannot be listed, which leaves the result
        // empty.
        File[] files = sourceDir.listFiles(new DownloadedFileFilter());

        if (null != files) {
            for (File file : files) {
                FileInfo info = new FileInfo();
                info.setFile(file);
                info.setFileName(FileUtils.getDisplayName(file.getName()));
                fileList.add(info);
            }
        }

        return fileList;
    }

    /**
     * 删除选中的列表
     */
    private void deleteChecked() {
        int deleteCount = listView.getCheckedItemCount();
        // Uses the ListView's checked count; when no row is checked, a toast is shown and nothing
        // is deleted.
        if (deleteCount == 0) {
            Toast.makeText(getActivity(), R.string.delete_no_data, Toast.LENGTH_SHORT).show();
        } else {
            adapter.deleteChecked();
            if (actionMode != null) {
                actionMode.finish();
            }
        }
    }

    private void refreshList() {
        // 刷新列表
        loadFileList();
        adapter.setData(fileManagerData);
    }

    private void loadFileList() {
        // 重置数据
        FileManagerData chooseedAttData = AttachmentManageFragment.fileManagerData;
        if (null != chooseedAttData) {
            chooseedAttData.clearData();
        }

        // 刷新已下载的列表
        String rootPath = FileUtils.getDownloadPath();
        File rootFile = new File(rootPath);
        // Creates the directory if needed; the scan runs only if it exists afterwards, otherwise
        // the data stays cleared.
        rootFile.mkdirs();

        if (rootFile.exists()) {
            ArrayList<FileInfo> list = scanDirectory(rootFile);
            fileManagerData.setCheckedFiles(list);
        }
    }

    /**
     * 配置列表
     */
    public void setupList() {
        // 初始化数据存储地址
        FileUtils.initDownloadDir();
        // 加载数据源
        loadFileList();
        // 注册下载完成广播
        registerDownloadReceiver();
        // 初始化适配器，准备刷新显示
        adapter = new FileListAdapter(getActivity(), listView);
        // Deletions made through the adapter also remove the files from disk.
        adapter.setDeleteFromDisk(true);
        listView.setAdapter(adapter);
    }

    public void setEditMode(boolean isShow) {
        if (null == adapter) {
            return;
        }
        if (isShow) {
            adapter.enterDeleteMode();
        } else {
            adapter.exitDeleteMode();
        }
    }


    /**
     * 设置列表项点击事件的监听器
     */
    public void bindItemClick() {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //打开或者下载附件
                AttachmentControlView attachmentControlView = (AttachmentControlView) view;
                attachmentControlView.openOrDownload((FileInfo) adapter.getItem(position));
            }
        });
    }

    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Reloads the whole list from disk instead of updating a single row.
            if (intent.getAction().equals("FINISH_DOWNLOAN")) {
                // 直接刷新整个列表
                refreshList();
            }
        }
    };

    /**
     * 注册下载完成的广播事件
     */
    public void registerDownloadReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("FINISH_DOWNLOAN");
        getActivity().registerReceiver(downloadReceiver, filter);
    }
}
