/*
 * Turns a list of ProviderVO into provider_item rows of a load-more RecyclerView list. The base
 * LoadMoreAdapter calls onCreateItemViewHolder to inflate a row and keep its binding, then
 * onBindItemViewHolder to fill it. A tap on a row's item layout starts ProviderDetailActivity with
 * that provider.
 */
package cn.telvobex.feparks.function.service.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ProviderItemBinding;
import cn.telvobex.feparks.function.service.ProviderDetailActivity;
import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;

/**
 * Service provider list rows of one type (ServiceProvidersFragment); a tap opens the provider.
 */
public class ServiceProvidersAdapter extends LoadMoreAdapter<ProviderVO> {

    /**
     * Keeps the row's data binding, so each bind reuses it instead of looking the views up again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ProviderItemBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public ServiceProvidersAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
        ProviderItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.provider_item, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        ProviderVO item = getItems().get(position);
        viewHolder.binding.setProvider(item);
        // Applies the new provider at once, so a recycled row does not show the previous item for
        // a frame.
        viewHolder.binding.executePendingBindings();
        // The listener is set again on every bind, so a recycled row always opens the provider it
        // now shows, which the listener captures as item.
        viewHolder.binding.layoutItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(ProviderDetailActivity.createIntent(context, item));
            }
        });
    }
}
