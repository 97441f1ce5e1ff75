/*
 * Shows a list of attachments through a FileListAdapter and passes a tapped row to its
 * AttachmentControlView, which opens or downloads the file. initFragment creates the adapter and
 * the click listener, so showAttachments with a non-empty list needs it to have run first.
 * onResume asks the adapter to refresh, and onDestroy releases the shared PlayerManager player.
 */
package cn.telvobex.support.download.view;

import android.view.View;
import android.widget.AdapterView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.AttachmentListBinding;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.download.adapter.FileListAdapter;
import cn.telvobex.support.download.bean.Attachment;
import cn.telvobex.support.download.bean.FileInfo;
import cn.telvobex.support.download.utils.PlayerManager;

import java.util.List;

public class AttachmentListFragment extends BaseFragment<AttachmentListBinding> {

    private FileListAdapter adapter;

    @Override
    public int getLayout() {
        return R.layout.attachment_list;
    }

    @Override
    public void initFragment() {
        adapter = new FileListAdapter(getActivity());
        binding.attachmentListView.setAdapter(adapter);
        bindListeners();
    }

    public void bindListeners() {
        binding.attachmentListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        // The cast relies on the adapter creating AttachmentControlView rows; any other row view
        // throws ClassCastException here.
        AttachmentControlView fileView = (AttachmentControlView) view;
        FileInfo file = (FileInfo) adapter.getItem(position);
        file.getDetailAttachment();
        fileView.openOrDownload(file);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopDownloads();
    }

    /**
     * Calls release() on the PlayerManager singleton.
     */
    private void stopDownloads() {
        PlayerManager.getInstance().release();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter stays null until initFragment has run.
        if (adapter != null) {
            adapter.notifyDataChanged();
        }
    }

    public void showAttachments(List<Attachment> attachments) {
        // A null or empty list hides the list and its header and leaves the adapter's earlier data
        // in place; otherwise the count tip is formatted with the size, for example 3.
        if (attachments != null && attachments.size() > 0) {
            binding.attachmentListView.setVisibility(View.VISIBLE);
            binding.attachmentHeader.setVisibility(View.VISIBLE);
            adapter.setAttachments(attachments);
            binding.attachmentCountTv.setText(String.format(getString(R.string.attachment_count_tip), attachments.size()));
        } else {
            binding.attachmentListView.setVisibility(View.GONE);
            binding.attachmentHeader.setVisibility(View.GONE);
        }
    }
}
