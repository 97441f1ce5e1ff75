/*
 * Lays out the cells of a cell widget. Each item gets a title, an icon, a marker image and an
 * optional background, styled by the font size and colour of the shared WidgetCellParams, and a
 * tap sends the item's event to the listener. Holders are bare WidgetCellViewHolders over a
 * data-bound layout, and bindItem reaches the views through the binding on the row.
 * MineHeaderAdapter also uses WidgetCellViewHolder, with its own layout.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WidgetCellItemBinding;
import cn.telvobex.feparks.function.main.base.WidgetCellItem;
import cn.telvobex.feparks.function.main.base.WidgetCellParams;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.widget2.WidgetStyleKt;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class WidgetCellAdapter extends RecyclerView.Adapter {

    /**
     * Style shared by all cells. It is read on every bind, so it must not be null.
     */
    private final WidgetCellParams params;
    private List<WidgetCellItem> items = new ArrayList<>();
    private final WidgetEventListener listener;
    private final int columns;

    /**
     * A null items list keeps the empty starting list; otherwise the caller's list is used
     * directly.
     */
    public WidgetCellAdapter(int columns, WidgetCellParams params, List<WidgetCellItem> items, WidgetEventListener listener) {
        this.columns = columns;
        this.params = params;
        this.listener = listener;
        if (items == null) this.items.clear();
        else this.items = items;
    }

    public WidgetCellAdapter.WidgetCellViewHolder inflateHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.widget_cell_item_holder_layout, parent, false);
        View root = binding.getRoot();
        return new WidgetCellViewHolder(root);
    }

    public final WidgetEventListener getListener() {
        return listener;
    }

    public void bindItem(WidgetCellAdapter.WidgetCellViewHolder holder, int position) {
        final WidgetCellItem item = items.get(position);
        WidgetCellItemBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        TextView title = binding.title;
        // Title and icon both follow showIcon. INVISIBLE keeps their space, so a hidden cell keeps
        // its size in the grid.
        title.setVisibility(item.getShowIcon() ? View.VISIBLE : View.INVISIBLE);
        ImageView icon = binding.icon;
        icon.setVisibility(item.getShowIcon() ? View.VISIBLE : View.INVISIBLE);
        TextView title2 = binding.title;
        // Font size and colour come from the shared params as strings and are parsed by StyleUtils
        // on every bind.
        title2.setTextSize(StyleUtils.parseScaledSize(params.getFontSize()));
        TextView title3 = binding.title;
        title3.setText(item.getTitle());
        binding.title.setTextColor(StyleUtils.parseColorInt(params.getFontColor()));
        // An empty image is replaced by a transparent colour, so a recycled cell drops the old
        // picture. The icon gets a loading placeholder; the marker gets none.
        if (TextUtils.isEmpty(item.getImage())) binding.icon.setImageResource(R.color.transparent);
        else
            ImageLoader.displayImage(binding.icon, StyleUtils.resolveUrl(binding.icon, item.getImage()),
                    R.drawable.img_loading);
        if (TextUtils.isEmpty(item.getMarkerImage())) binding.marker.setImageResource(R.color.transparent);
        else ImageLoader.displayImage(binding.marker, StyleUtils.resolveUrl(binding.marker, item.getMarkerImage()));
        // A background image string goes to applyBackground with a transparent fallback colour.
        if (TextUtils.isEmpty(item.getBackgroundImage())) binding.getRoot().setBackgroundColor(Color.TRANSPARENT);
        else {
            View root = binding.getRoot();
            WidgetStyleKt.applyBackground(root, item.getBackgroundImage(), "#00000000");
        }
        View root = binding.getRoot();
        // The cell fills the width its grid column gives it.
        root.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The item is captured on each bind and the listener is fetched on click; a null listener
        // ignores the tap.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                WidgetEventListener listener = WidgetCellAdapter.this.getListener();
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
        bindItem((WidgetCellViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    /**
     * Holds no view references; the adapters reach the views through the data binding on itemView.
     */
    public static final class WidgetCellViewHolder extends RecyclerView.ViewHolder {
        public WidgetCellViewHolder(View itemView) {
            super(itemView);
        }
    }
}
