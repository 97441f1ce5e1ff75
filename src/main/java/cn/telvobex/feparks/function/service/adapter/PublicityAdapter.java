/*
 * Binds each ParkPropagandaVO to a park_propaganda_item row and opens PublicityDetailActivity for
 * the tapped item. The ViewHolder keeps its binding in a field filled right after construction,
 * which onBindItemViewHolder relies on.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ParkPropagandaItemBinding;
import cn.telvobex.feparks.function.service.PublicityDetailActivity;
import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Park publicity list rows (PublicityListFragment).
 */
public class PublicityAdapter extends LoadMoreAdapter<ParkPropagandaVO> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ParkPropagandaItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public PublicityAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ParkPropagandaItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.park_propaganda_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every item holder comes from onCreateItemViewHolder in this
        // adapter.
        ViewHolder viewHolder = (ViewHolder) holder;
        final ParkPropagandaVO item = getItems().get(position);
        viewHolder.binding.setPropaganda(item);
        viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's own context starts the detail screen, and the item captured at bind
                // time is the one passed on.
                v.getContext().startActivity(PublicityDetailActivity.createIntent(v.getContext(), item));
            }
        });
        // Run after the listener is set, so the row shows its data at once rather than on a later
        // frame.
        viewHolder.binding.executePendingBindings();
    }
}
