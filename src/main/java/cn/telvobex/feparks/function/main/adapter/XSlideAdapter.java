/*
 * Shows WidgetXSlideItem entries as a horizontal row of images, each sized to its own width and
 * passing its event to a WidgetEventListener when tapped. It reuses
 * WidgetCellAdapter.WidgetCellViewHolder as a bare holder and gets each row's data binding back
 * from itemView at bind time. A null list given to the constructor is replaced by an empty one, so
 * the count is 0. Otherwise the list is kept by reference.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.XSlideItemHolderLayoutBinding;
import cn.telvobex.feparks.function.main.base.WidgetXSlideItem;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class XSlideAdapter extends RecyclerView.Adapter<WidgetCellAdapter.WidgetCellViewHolder> {

    private final WidgetEventListener listener;
    private List<WidgetXSlideItem> items;

    public XSlideAdapter(List<WidgetXSlideItem> items, WidgetEventListener listener) {
        this.listener = listener;
        this.items = new ArrayList<>();
        if (items == null)
            this.items.clear();
        else
            this.items = items;
    }

    @Override
    public WidgetCellAdapter.WidgetCellViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        XSlideItemHolderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.widget_x_slide_item_holder_layout, parent, false);
        return new WidgetCellAdapter.WidgetCellViewHolder(binding.getRoot());
    }

    public WidgetEventListener getListener() {
        return listener;
    }

    @Override
    public void onBindViewHolder(WidgetCellAdapter.WidgetCellViewHolder holder, int position) {
        WidgetXSlideItem item = items.get(position);
        // The holder carries no binding, so it is looked up from the row view. A null result
        // leaves the row untouched.
        XSlideItemHolderLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;

        ImageView imageView = binding.image;
        // The width is set again on every bind, so a recycled image takes the current item's
        // scaled width instead of the last one.
        imageView.getLayoutParams().width =
                StyleUtils.parseScaledSize(item.getCutItemWidth());

        // A missing image and the loading placeholder are both transparent, so a slot shows
        // nothing until its image arrives.
        if (TextUtils.isEmpty(item.getImage())) {
            binding.image.setImageResource(R.color.transparent);
        } else {
            ImageLoader.displayImage(binding.image, StyleUtils.resolveUrl(binding.image, item.getImage()),
                    R.color.transparent);
        }

        binding.image.setOnClickListener((view) -> {
            // getListener() is read when the tap happens, and a null listener makes the tap a
            // no-op.
            if (getListener() != null) getListener().onWidgetEvent(item.getEvent());
        });
    }

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }
}
