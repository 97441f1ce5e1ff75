/*
 * Binds each ReleaseGoodsVO to a release_item row, and opens ReleaseDetailActivity with that item
 * when the row's container is tapped. Holders carry their binding in a field set as soon as they
 * are created, and binding reuses it.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ReleaseItemBinding;
import cn.telvobex.feparks.function.service.ReleaseDetailActivity;
import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Goods release list rows (ReleaseGoodsListFragment); a tap opens the release detail.
 */
public class ReleaseGoodsAdapter extends LoadMoreAdapter<ReleaseGoodsVO> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ReleaseItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ReleaseGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ReleaseItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.release_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        // Set before returning, so onBindItemViewHolder never meets a holder without a binding.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ReleaseGoodsVO item = getItems().get(position);
        viewHolder.binding.setReleaseGoods(item);
        viewHolder.binding.executePendingBindings();
        // The listener goes on containerLayout, not on the row root, so only taps inside that
        // layout open the detail.
        viewHolder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context starts the activity, with the item captured when this row
                // was bound.
                context.startActivity(ReleaseDetailActivity.createIntent(context, item));
            }
        });
    }
}
