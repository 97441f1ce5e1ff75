/*
 * Shows shopping items as image cards in a RecyclerView and opens an item's details page when its
 * image is tapped. The layout is filled through data binding with the ShoppingVO, and the
 * thumbnail is loaded in code. On a tap, the details URL is built with the encoded open key and
 * the item id, then sent to the listener with item code "50". Items without a details address
 * ignore taps.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.XSlideItemHolderLayoutBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.model.vo.ShoppingVO;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.feparks.function.main.utils.StyleUtils;

import java.util.ArrayList;
import java.util.List;

public final class ShoppingItemAdapter extends RecyclerView.Adapter {


    private List<ShoppingVO> items;
    private final WidgetEventListener eventListener;
    /**
     * A null list becomes an empty ArrayList, and a non-null one is held by reference, not copied.
     */
    public ShoppingItemAdapter(List<ShoppingVO> items, WidgetEventListener eventListener) {
        this.eventListener = eventListener;
        this.items = (List)((new ArrayList()));
        if(items == null) {
            (this.items).clear();
        } else {
            this.items = items;
        }

    }

    /**
     * Returns WidgetCellAdapter.WidgetCellViewHolder, the type onBindViewHolder casts back to.
     * viewType is ignored because every card uses one layout.
     */
    public WidgetCellAdapter.WidgetCellViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_x_slide_item_holder_layout, parent, false);
        View root = binding.getRoot();
        return new WidgetCellAdapter.WidgetCellViewHolder(root);
    }

    public final WidgetEventListener getEventListener() {
        return eventListener;
    }

    public void bindItemViewHolder(WidgetCellAdapter.WidgetCellViewHolder holder, int position) {
        final ShoppingVO item = (ShoppingVO)this.items.get(position);
        // bind reuses the binding already on a recycled view or creates one. When it is null the
        // card is not filled and gets no click listener.
        XSlideItemHolderLayoutBinding bind = (XSlideItemHolderLayoutBinding)DataBindingUtil.bind(holder.itemView);
        if(bind != null) {
            // setItem hands the ShoppingVO to the layout's own bindings, while the thumbnail is
            // loaded below in code.
            bind.setItem(item);
            XSlideItemHolderLayoutBinding it = bind;
            // An empty thumb sets a transparent color, so a recycled card drops the old image.
            // Otherwise the resolved URL loads with transparent as the placeholder.
            if(TextUtils.isEmpty(item.getThumb())) {
                it.image.setImageResource(R.color.transparent);
            } else {
                ImageLoader.displayImage(it.image, StyleUtils.resolveUrl((View)it.image, item.getThumb()), R.color.transparent);
            }
            // Only the image is clickable. A new listener replaces the old one on each bind, so it
            // always acts on the current item.
            bind.image.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public final void onClick(View view) {
                    // The whole click depends on a non-empty details address, so items without one
                    // do nothing when tapped.
                    if(StringUtils.isNotEmpty(item.getDetailsAddress())) {
                        // The parameters are always joined with "?" and "&". For example, a
                        // details address "d" and id 7 give "d?open_key=…&id=7". The parameter is
                        // named open_key here, not openkey as in MarketItemAdapter.
                        String url = item.getDetailsAddress() + "?open_key=" + OpenKeyUtils.getEncodedOpenKey() + "&id=" + item.getId();
                        WidgetEventListener listener = ShoppingItemAdapter.this.getEventListener();
                        if(listener != null) {
                            // Sent only when a listener exists, with item code "50" and no intent
                            // data.
                            WidgetEvent event = new WidgetEvent(null, url, String.valueOf(50), null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262137, null);
                            listener.onWidgetEvent(event);
                        }

                    }
                }
            }));
        }

    }

    @Override
    public int getItemCount() {
        List<ShoppingVO> items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((WidgetCellAdapter.WidgetCellViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemViewHolder(parent, viewType);
    }
}
