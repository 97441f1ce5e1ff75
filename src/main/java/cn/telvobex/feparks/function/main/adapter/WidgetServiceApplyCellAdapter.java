/*
 * Fills a RecyclerView grid from a fixed list of header items. Each bind sets a cell's title, icon
 * and height and wires its tap to the listener. The holder keeps only the root view, so
 * onBindViewHolder gets the data binding back from it each time. setData keeps the server's answer
 * and redraws every cell.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WidgetCellItemBinding;
import cn.telvobex.feparks.function.main.base.WidgetServiceApplyParams;
import cn.telvobex.feparks.function.main.base.WidgetServiceHeaderItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.model.vo.gongzuotai.ServiceApplyResponse;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The service-apply widget's grid: each feature's icon and title in a cell of the widget's item
 * height; a tap sends the feature's event. The server's service-apply answer redraws the grid.
 */
public final class WidgetServiceApplyCellAdapter extends RecyclerView.Adapter<WidgetServiceApplyCellAdapter.CellHolder> {

    /**
     * In design units; zero or less keeps the layout's own height.
     */
    private final int itemHeight;
    private final List<WidgetServiceHeaderItem> items;
    private final WidgetEventListener listener;
    private ServiceApplyResponse serviceApply;

    public WidgetServiceApplyCellAdapter(int columns, int itemHeight, WidgetServiceApplyParams params,
                                         List<WidgetServiceHeaderItem> items, WidgetEventListener listener) {
        this.itemHeight = itemHeight;
        // A null list becomes empty, so the grid shows no cells instead of failing in
        // getItemCount.
        this.items = items == null ? new ArrayList<>() : items;
        this.listener = listener;
    }

    public void setData(ServiceApplyResponse data) {
        this.serviceApply = data;
        notifyDataSetChanged();
    }

    @Override
    public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent for its layout params but not attached, since the RecyclerView
        // adds the view itself.
        WidgetCellItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.widget_cell_item_holder_layout, parent, false);
        return new CellHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(CellHolder holder, int position) {
        WidgetServiceHeaderItem item = items.get(position);
        WidgetCellItemBinding binding = DataBindingUtil.bind(holder.itemView);
        // A view with no binding is left as it is.
        if (binding == null) return;
        if (itemHeight > 0) {
            holder.itemView.getLayoutParams().height = StyleUtils.scaleToScreen(itemHeight);
        }
        binding.title.setText(item.getTitle());
        ImageLoader.displayImage(binding.icon, StyleUtils.resolveUrl(binding.icon, item.getImage()), R.drawable.img_loading);
        // Set on every bind, so a recycled cell sends the event of the item it now shows; with no
        // listener a tap does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) listener.onWidgetEvent(item.getEvent());
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class CellHolder extends RecyclerView.ViewHolder {
        CellHolder(android.view.View itemView) {
            super(itemView);
        }
    }
}
