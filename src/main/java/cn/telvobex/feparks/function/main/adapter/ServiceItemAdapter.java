/*
 * Lists service items by name in a RecyclerView and turns a tap on a name into a WidgetEvent
 * carrying the item's page as its URL and its itemCode. Items not marked enterprise, and
 * enterprise items for users of type "1", go to the listener. Enterprise items for other users are
 * launched through WidgetEventBuilder with setNoRightUse(true). Each bind fetches the row's data
 * binding and replaces the click listener, so a reused row acts for its new item.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PolymorphicServiceItemBinding;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCardServiceItem;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

public final class ServiceItemAdapter extends RecyclerView.Adapter {
    private List<WidgetPolymorphicCardServiceItem> items;
    private final WidgetEventListener eventListener;
    /**
     * A null list leaves an empty ArrayList in place. Otherwise the caller's list is stored by
     * reference, not copied.
     */
    public ServiceItemAdapter(List<WidgetPolymorphicCardServiceItem> items, WidgetEventListener eventListener) {
        this.eventListener = eventListener;
        this.items = (List)((new ArrayList()));
        if(items == null) {
            (this.items).clear();
        } else {
            this.items = items;
        }

    }

    public final WidgetEventListener getEventListener() {
        return eventListener;
    }

    /**
     * viewType is ignored because every row uses the same layout. It is inflated unattached since
     * RecyclerView adds the view itself.
     */
    public ServiceItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_polymorphic_service_item, parent, false);
        View root = binding.getRoot();
        return new ServiceItemViewHolder(root);
    }

    public void bindItemViewHolder(ServiceItemViewHolder holder, int position) {
        final WidgetPolymorphicCardServiceItem item = (WidgetPolymorphicCardServiceItem)this.items.get(position);
        // bind returns the binding already on a reused row or creates one. A null result means the
        // row gets no new text and no click handler.
        final PolymorphicServiceItemBinding binding = (PolymorphicServiceItemBinding)DataBindingUtil.bind(holder.itemView);
        if(binding != null) {
            binding.name.setText(item.getName());
            // Only the name view is clickable, not the whole row.
            binding.name.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View view) {
                    Integer isEnterprise = item.isEnterprise();
                    WidgetEvent widgetEvent;
                    WidgetEventListener listener;
                    // The null check runs before isEnterprise is unboxed, so both null and any
                    // value other than 1 count as non-enterprise.
                    if(null == isEnterprise || isEnterprise != 1) {
                        // The event starts with every field null and then gets the page as its URL
                        // and the item's code, the same in both branches.
                        widgetEvent = new WidgetEvent(null, null, null, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262143, null);
                        widgetEvent.setUrl(item.getPage());
                        widgetEvent.setItemCode(item.getItemCode());
                        listener = ServiceItemAdapter.this.getEventListener();

                        listener.onWidgetEvent(widgetEvent);
                    } else {
                        widgetEvent = new WidgetEvent(null, null, null, null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null, false, 262143, null);
                        widgetEvent.setUrl(item.getPage());
                        widgetEvent.setItemCode(item.getItemCode());
                        UserVO user = UserManager.getInstance().getUser();
                        // TextUtils.equals treats a null user type as not "1", which sends that
                        // user down the no-right launch path.
                        if (TextUtils.equals(user.getUserType(), "1")) {
                            listener = ServiceItemAdapter.this.getEventListener();

                            listener.onWidgetEvent(widgetEvent);
                        } else {
                            // The launch uses the tapped row's context and bypasses the adapter's
                            // listener.
                            View root = binding.getRoot();
                            Context context = root.getContext();
                            WidgetEventBuilder builder = new WidgetEventBuilder(context);
                            builder.setWidgetEvent(widgetEvent).setNoRightUse(Boolean.valueOf(true)).launch();
                        }
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        List<WidgetPolymorphicCardServiceItem> items = this.items;
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ServiceItemViewHolder.
        bindItemViewHolder((ServiceItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (RecyclerView.ViewHolder) createItemViewHolder(parent, viewType);
    }

    public static final class ServiceItemViewHolder extends RecyclerView.ViewHolder {
        public ServiceItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
