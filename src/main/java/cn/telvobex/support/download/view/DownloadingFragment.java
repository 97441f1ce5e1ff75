/*
 * Builds the unfinished-downloads tab as a bare ListView whose adapter wraps the download
 * manager's task list. It passes its host's edit-mode toggles on to that adapter.
 */
package cn.telvobex.support.download.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.telvobex.support.component.BaseRequestFragment;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.download.adapter.DownloadTaskAdapter;

/**
 * The download manager's unfinished tab: the listed download tasks with their progress; edit
 * mode shows a delete button on each row.
 */
public class DownloadingFragment extends BaseRequestFragment {
    private DownloadTaskAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = new ListView(getActivity());
        adapter = new DownloadTaskAdapter(getActivity(), DownloadManager2.getInstance().getDownloadList(), listView);
        listView.setAdapter(adapter);
        return listView;
    }

    public void setEditMode(boolean isShow) {
        // Before onCreateView has run there is no adapter, so a toggle made then is dropped, not
        // remembered for later.
        if (adapter == null) {
            return;
        }
        if (isShow) {
            adapter.enterEditMode();
        } else {
            adapter.exitEditMode();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The manager comes from getInstance and is shared, so its public listeners are removed
        // once this fragment is destroyed.
        DownloadManager2.getInstance().removePublicListeners();
    }
}
