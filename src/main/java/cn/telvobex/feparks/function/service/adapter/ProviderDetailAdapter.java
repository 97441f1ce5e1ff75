/*
 * Puts a ServiceProvidersDetailResponse in the list header and CommentVO rows below it. The detail
 * and the header binding may arrive in either order. setDetail stores the detail and binds it if
 * the header exists, and createHeaderView binds whatever detail was stored, so the header ends up
 * showing the latest detail either way. Each comment row forwards a long press to the listener set
 * at that moment.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentItemBinding2;
import cn.telvobex.feparks.databinding.ServiceProviderDetailBinding;
import cn.telvobex.feparks.model.protocol.ServiceProvidersDetailResponse;
import cn.telvobex.feparks.model.vo.CommentVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * A service provider's page: the provider's details as the header, then its comments; a long press
 * on a comment goes to the CommentLongClickListener.
 */
public class ProviderDetailAdapter extends LoadMoreAdapter<CommentVO> {

    public interface CommentLongClickListener {
        void onCommentLongClick(CommentVO commentVO);
    }

    /**
     * Null until createHeaderView runs, which is why setDetail checks it.
     */
    private ServiceProviderDetailBinding headerBinding;
    private ServiceProvidersDetailResponse detail;
    private CommentLongClickListener commentLongClickListener;

    public ProviderDetailAdapter(Context context) {
        super(context);
    }

    public void setCommentLongClickListener(CommentLongClickListener listener) {
        this.commentLongClickListener = listener;
    }

    /**
     * May be called before or after the header is built; a later call overwrites the earlier
     * detail.
     */
    public void setDetail(ServiceProvidersDetailResponse detail) {
        this.detail = detail;
        if (headerBinding != null) {
            headerBinding.setDetail(detail);
            headerBinding.executePendingBindings();
        }
    }

    @Override
    protected View createHeaderView(Context context, ViewGroup parent) {
        // Inflated again on each call, with the stored detail bound at once, so a new header view
        // never starts empty when a detail is known.
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_provider_detail_info, parent, false);
        if (detail != null) {
            headerBinding.setDetail(detail);
            headerBinding.executePendingBindings();
        }
        return headerBinding.getRoot();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        CommentItemBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.service_provider_comment_item, parent, false);
        return new RecyclerView.ViewHolder(binding.getRoot()) {
        };
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        CommentVO comment = getItems().get(position);
        CommentItemBinding2 binding = DataBindingUtil.getBinding(holder.itemView);
        binding.setComment(comment);
        binding.executePendingBindings();
        // The listener field is read at press time, so a listener set later still works for rows
        // already bound.
        holder.itemView.setOnLongClickListener(v -> {
            if (commentLongClickListener != null) {
                commentLongClickListener.onCommentLongClick(comment);
            }
            // Returning true consumes the press even without a listener, so no ordinary click
            // follows the long press.
            return true;
        });
    }
}
