/*
 * Shows a list of WidgetServiceHeaderItem entries as RecyclerView rows, each with a title and an
 * icon, and passes the item's event to a WidgetEventListener when the row is clicked.
 * onCreateViewHolder inflates each row through data binding. onBindViewHolder then gets that
 * binding back from the holder's itemView, so the holder keeps no fields of its own. The list
 * given to the constructor is stored by reference.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PolymorphicMarketItemBinding;
import cn.telvobex.feparks.function.main.base.WidgetServiceHeaderItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class PolymorphicMarketAdapter extends RecyclerView.Adapter<PolymorphicMarketAdapter.MarketViewHolder> {

    private final WidgetEventListener listener;
    private List<WidgetServiceHeaderItem> items;

    /**
     * A null list becomes an empty ArrayList, so getItemCount returns 0. A non-null list is kept
     * as the same object, so later changes to it show up after a notify call. The listener may be
     * null, and clicks then do nothing.
     */
    public PolymorphicMarketAdapter(List<WidgetServiceHeaderItem> items, WidgetEventListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        if (items == null)
            this.items.clear();
        else
            this.items = items;
    }

    public static final class MarketViewHolder extends RecyclerView.ViewHolder {

        public MarketViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public MarketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PolymorphicMarketItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.widget_polymorphic_market_item, parent, false);
        return new MarketViewHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(MarketViewHolder holder, int position) {
        WidgetServiceHeaderItem item = items.get(position);
        // Gets the binding back from the row's root view because the holder stores none. If this
        // yields null, the row is left unbound.
        PolymorphicMarketItemBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;

        binding.title.setText(item.getTitle());
        // With a null or empty image, the icon is set to transparent so a recycled row does not
        // keep the previous item's picture.
        if (TextUtils.isEmpty(item.getImage())) {
            binding.icon.setImageResource(R.color.transparent);
        } else {
            ImageLoader.displayImage(binding.icon, StyleUtils.resolveUrl(binding.icon, item.getImage()),
                    R.drawable.img_loading);
        }
        // The lambda captures the item bound at this position, and the listener is checked again
        // at click time.
        binding.getRoot().setOnClickListener(v -> {
            if (listener != null) listener.onWidgetEvent(item.getEvent());
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
