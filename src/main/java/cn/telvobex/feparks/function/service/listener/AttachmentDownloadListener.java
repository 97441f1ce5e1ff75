/*
 * Receives download callbacks and shows them on the rows of a DocAdapter given through setAdapter.
 * Progress updates write a percentage into each matching document's download state and redraw the
 * list. Start, stop, error and completion all go through refresh, which asks the adapter to redraw
 * the one item of the task. Until an adapter is set, and for tasks that are not in its list,
 * callbacks do nothing.
 */
package cn.telvobex.feparks.function.service.listener;

import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.download.DownloadListener2;
import cn.telvobex.support.download.db.entity.DownloadInfo;

/**
 * Shows the downloads of an attachment list on its rows: the progress while a task runs, and the
 * state that DownloadManager2 reports once it starts, stops, fails or finishes.
 */
public class AttachmentDownloadListener implements DownloadListener2 {

    private DocAdapter adapter;

    public void setAdapter(DocAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onStart(DownloadInfo info) {
        refresh(info);
    }

    @Override
    public void onProgress(DownloadInfo info, boolean resumable) {
        // Returns early when no adapter is set or the task is not one of its documents.
        if (adapter == null || !adapter.containsDoc(info.getTaskId())) {
            return;
        }
        // The task id is matched against document ids, and every matching document is updated.
        for (DocVO doc : adapter.getItems()) {
            if (info.getTaskId().equals(doc.getId())) {
                DocAdapter.DownloadState state = adapter.getDownloadState(doc);
                state.setStatus(0);
                // Integer percentage: 512 of 2048 bytes gives 512 * 100 / 2048 = 25. Multiplying
                // first keeps the precision, and a file size of zero or less gives -1.
                state.setProgress(info.getFileSize() > 0 ? (int) (info.getDownloadedSize() * 100 / info.getFileSize()) : -1);
                // The whole list is redrawn for each matching document.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onStop(DownloadInfo info, boolean resumable) {
        refresh(info);
    }

    @Override
    public void onError(DownloadInfo info) {
        refresh(info);
    }

    @Override
    public void onComplete(DownloadInfo info) {
        refresh(info);
    }

    private void refresh(DownloadInfo info) {
        // Same guard as onProgress: no adapter, or a task that is not in its list, means nothing
        // is redrawn.
        if (adapter != null && adapter.containsDoc(info.getTaskId())) {
            adapter.refreshItem(info.getTaskId());
        }
    }
}
