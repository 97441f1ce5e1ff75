/*
 * Splits the screen into a document-type pane and a document-list pane, each filled with a child
 * fragment. Choosing a type replaces the list fragment. When that fragment hands over its
 * DocAdapter, the adapter is kept for download-state lookups, given this fragment as its action
 * listener and shared with the AttachmentDownloadListener. That listener is registered with
 * DownloadManager2 from onResume until onStop.
 */
package cn.telvobex.feparks.function.service;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ComplaintFormMainBinding;
import cn.telvobex.feparks.function.service.adapter.DocAdapter;
import cn.telvobex.feparks.function.service.listener.AttachmentDownloadListener;
import cn.telvobex.feparks.model.vo.DocVO;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.download.DownloadManager2;
import cn.telvobex.support.utils.FileUtils2;

/**
 * Document downloads (code 54): the document types on the left, the selected type's documents on
 * the right. A document's download button downloads it, as the publicity attachments do, and
 * opens it once it is on the phone.
 */
public class DocDownloadMainActivity extends BaseFragment<ComplaintFormMainBinding>
        implements DocAdapter.DocActionListener {

    /**
     * One instance for the fragment's whole life, so each later registration refers to the same
     * listener.
     */
    private final AttachmentDownloadListener downloadListener = new AttachmentDownloadListener();
    private DocAdapter docAdapter;
    private int listPaneId;

    @Override
    public int getLayout() {
        return R.layout.complaint_form_main;
    }

    @Override
    public void initFragment() {
        // The layout's loading mask is hidden; this screen never uses it.
        binding.getRoot().findViewById(R.id.loading_mask_view).setVisibility(View.GONE);
        LinearLayout panes = new LinearLayout(getContext());
        FrameLayout typePane = new FrameLayout(getContext());
        typePane.setId(View.generateViewId());
        FrameLayout listPane = new FrameLayout(getContext());
        // Kept in a field because showDocuments replaces the list pane by this id each time a type
        // is chosen.
        listPaneId = View.generateViewId();
        listPane.setId(listPaneId);
        panes.addView(typePane, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        // Weights of 1 and 3 give the type pane a quarter of the width and the list pane three
        // quarters.
        panes.addView(listPane, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3));
        binding.container.addView(panes);

        DocumentTypeFragment types = DocumentTypeFragment.newInstance();
        types.setListener7(type -> showDocuments(type.getCode()));
        getChildFragmentManager().beginTransaction().replace(typePane.getId(), types).commitAllowingStateLoss();
    }

    private void showDocuments(String type) {
        DocumentListFragment documents = DocumentListFragment.newInstance(type);
        documents.setListener6(adapter -> {
            docAdapter = adapter;
            adapter.setFootListener(this);
            downloadListener.setAdapter(adapter);
        });
        // replace swaps out the previous type's list, so only one list fragment occupies the pane.
        getChildFragmentManager().beginTransaction().replace(listPaneId, documents).commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        DownloadManager2.getInstance().setPublicListener(downloadListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistered on stop so downloads no longer update this screen while it is hidden;
        // onResume registers the listener again.
        DownloadManager2.getInstance().removePublicListeners();
    }

    @Override
    public void onItemAction(DocVO doc) {
        // The row action and the secondary action both lead to the same open-or-download step.
        onDownloadAction(doc);
    }

    @Override
    public void onSecondaryAction(DocVO doc) {
        onDownloadAction(doc);
    }

    /** Opens a downloaded document; starts the download of one that is not on the phone yet. */
    @Override
    public void onDownloadAction(DocVO doc) {
        DocAdapter.DownloadState state = docAdapter.getDownloadState(doc);
        // A status of -1 opens the stored path and 1 queues a download; any other status does
        // nothing.
        if (state.getStatus() == -1) {
            FileUtils2.openFile(state.getPath(), getContext());
        } else if (state.getStatus() == 1) {
            DownloadManager2.getInstance().enqueueDownload(doc.getId(), doc.getUrl(), doc.getName());
            // Marks the row right away, before any progress arrives.
            docAdapter.markDownloading(doc);
            // Registered again right after queueing, so this download reports to downloadListener
            // even if the public listeners were removed after onResume.
            DownloadManager2.getInstance().setPublicListener(downloadListener);
        }
    }
}
