/*
 * Shows a read-only list of comments in a RecyclerView. onCreateItemViewHolder inflates one
 * data-bound row and keeps its binding on the holder, and onBindItemViewHolder fills that binding
 * from the comment at the given position. The star widget is set by hand from the comment's score
 * text, and the order section appears only when the comment carries an order item.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.CommentItemBinding;
import cn.telvobex.feparks.model.vo.resourcev5.CommentVO;
import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

public class CommentAdapter extends LoadMoreAdapter<CommentVO> {
    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public CommentItemBinding binding;
        public CommentViewHolder(View v) {
            super(v);
        }
    }

    private Context mContext;

    public CommentAdapter(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int position) {
        CommentItemBinding v = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.res_v5_comment_item, parent, false);
        CommentViewHolder viewHolder = new CommentViewHolder(v.getRoot());
        viewHolder.binding = v;
        return viewHolder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        CommentViewHolder holder = (CommentViewHolder) viewHolder;
        CommentVO vo = getItems().get(position);

        // The score is a numeric string, so "4.5" gives a mark of 4.5. Text that Float.parseFloat
        // cannot read throws here.
        holder.binding.starView.setMark(Float.parseFloat(vo.getScore()));
        holder.binding.setComment(vo);
        OrderItemVO it = vo.getItemVO();
        if (it != null) {
            holder.binding.setOrderItem(it);
            // Recycled rows keep any order item an earlier bind set, so the container is hidden
            // rather than cleared when there is none.
            holder.binding.commentContainer.setVisibility(View.VISIBLE);
        } else {
            holder.binding.commentContainer.setVisibility(View.GONE);
        }
        holder.binding.executePendingBindings();
    }

}
