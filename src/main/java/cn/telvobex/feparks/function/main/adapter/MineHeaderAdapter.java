/*
 * Binds the items of the personal-page header to a RecyclerView. Each row shows a title and an
 * optional image, and a tap sends the item's event to the shared WidgetEventListener. Holders
 * reuse WidgetCellAdapter's holder class with this adapter's own header layout, and bindItem
 * reaches the views through the data binding on the row.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.MineHeaderItemBinding;
import cn.telvobex.feparks.function.main.base.WidgeMineHeaderItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class MineHeaderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<WidgeMineHeaderItem> items = new ArrayList<>();
    private final WidgetEventListener listener;

    /**
     * A null list leaves the empty starting list in place; a non-null list is kept by reference.
     */
    public MineHeaderAdapter(List<WidgeMineHeaderItem> items, WidgetEventListener listener) {
        this.listener = listener;
        if (items == null) this.items.clear();
        else this.items = items;
    }

    /**
     * viewType is ignored, since every row uses the same layout.
     */
    public WidgetCellAdapter.WidgetCellViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.widget_mine_header_item_holder_layout, parent, false);
        View root = binding.getRoot();
        return new WidgetCellAdapter.WidgetCellViewHolder(root);
    }

    public final WidgetEventListener getListener() {
        return listener;
    }

    public void bindItem(WidgetCellAdapter.WidgetCellViewHolder holder, int position) {
        final WidgeMineHeaderItem item = items.get(position);
        // A null binding leaves the row as it was.
        MineHeaderItemBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        TextView title = binding.tvNameMineHeaderItem;
        title.setText(item.getTitle());
        // An empty image shows a transparent colour, so a recycled row does not keep the previous
        // item's picture.
        if (TextUtils.isEmpty(item.getImage())) binding.icon.setImageResource(R.color.transparent);
        else
            ImageLoader.displayImage(binding.icon, StyleUtils.resolveUrl(binding.icon, item.getImage()),
                    R.drawable.img_loading);
        // The item is captured on each bind, so a rebound row reports its new item. The listener
        // is looked up at click time, and a null listener ignores the tap.
        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WidgetEventListener listener = MineHeaderAdapter.this.getListener();
                if (listener != null) listener.onWidgetEvent(item.getEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((WidgetCellAdapter.WidgetCellViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }
}
