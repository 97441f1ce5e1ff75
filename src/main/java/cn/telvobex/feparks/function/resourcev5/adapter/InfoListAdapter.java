/*
 * Shows a list of KeyValueVO items in a RecyclerView, one key_value_item row each, built through
 * the LoadMoreAdapter base, which supplies createBinding and the item list. onCreateItemViewHolder
 * makes the binding and stores it on the holder, and onBindItemViewHolder then puts the item at
 * that position into it.
 */
package cn.telvobex.feparks.function.resourcev5.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.KeyValueBindingBase;
import cn.telvobex.feparks.model.vo.resourcev5.KeyValueVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * The name/value rows of a resource's introduction and services lists on the booking and detail
 * screens, one key_value_item each.
 */
public class InfoListAdapter extends LoadMoreAdapter<KeyValueVO> {

    public InfoListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        KeyValueBindingBase binding = (KeyValueBindingBase) createBinding(R.layout.key_value_item, parent);
        InfoViewHolder holder = new InfoViewHolder(binding.getRoot());
        // The binding is attached after construction because the holder's constructor only takes
        // the root view; onBindItemViewHolder relies on this field being set.
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        InfoViewHolder v = (InfoViewHolder) holder;
        v.binding.setKeyValue(getItems().get(position));
        // Applies the new value now instead of on the next frame, so a recycled row never shows
        // the previous item while scrolling.
        v.binding.executePendingBindings();
    }

    public static class InfoViewHolder extends RecyclerView.ViewHolder {
        public KeyValueBindingBase binding;

        public InfoViewHolder(View itemView) {
            super(itemView);
        }
    }
}
