/*
 * Adapts a list of enterprise navigation entries into RecyclerView rows, each showing one fixed
 * icon and forwarding the entry's event when tapped. RecyclerView calls onCreateViewHolder and
 * onBindViewHolder, which pass straight to createHolder and bindHolder. The item list and listener
 * are set once in the constructor and shared by all rows.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.NavigationEnterpriseItemHolderLayoutBinding;
import cn.telvobex.feparks.function.main.base.NavigationEnterpriseItem;
import cn.telvobex.feparks.function.main.base.WidgetNavigationParams;
import cn.telvobex.support.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public final class NavigationEnterpriseAdapter extends RecyclerView.Adapter {
    public static final class NavigationEnterpriseHolder extends RecyclerView.ViewHolder {
        public NavigationEnterpriseHolder(View itemView) {
            super(itemView);
        }
    }

    private final WidgetNavigationParams params;
    private final WidgetEventListener listener;
    /**
     * Starts empty, so a null list given to the constructor leaves zero rows rather than a null
     * field.
     */
    private List<NavigationEnterpriseItem> items = new ArrayList<>();

    public NavigationEnterpriseAdapter(WidgetNavigationParams mParams, List<NavigationEnterpriseItem> items, WidgetEventListener listener) {
        this.params = mParams;
        this.listener = listener;
        // A non-null list is kept by reference, not copied, so later changes by the caller show up
        // in getItemCount and bindHolder.
        if (items == null) this.items.clear(); else this.items = items;
    }

    /**
     * The argument named position is the view type RecyclerView passes in; it is ignored, so every
     * row inflates the same layout, detached from parent so RecyclerView can attach it itself.
     */
    public NavigationEnterpriseHolder createHolder(ViewGroup parent, int position) {
        NavigationEnterpriseItemHolderLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.widget_navigation_enterprise_item_holder_layout, parent, false);
        View view = binding.getRoot();
        return new NavigationEnterpriseHolder(view);
    }

    public void bindHolder(NavigationEnterpriseHolder holder, int position) {
        NavigationEnterpriseItem b = items.get(position);
        // Recovers the binding of the root inflated in createHolder; a null result leaves the row
        // untouched.
        NavigationEnterpriseItemHolderLayoutBinding binding = DataBindingUtil.bind(holder.itemView);
        if (binding == null) return;
        // The icon does not depend on the entry: every row gets the same drawable, which also
        // serves as the placeholder.
        ImageLoader.displayImage(binding.icon, Integer.valueOf(R.drawable.home_msg_black), R.drawable.home_msg_black);
        // The listener is replaced on each bind so a recycled row fires the event of the entry now
        // at this position, not the one it showed before.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override public final void onClick(View it) {
                WidgetEventListener listener = NavigationEnterpriseAdapter.this.listener;
                // A null listener makes taps do nothing.
                if (listener != null) listener.onWidgetEvent(b.getEvent());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter receives comes from createHolder.
        bindHolder((NavigationEnterpriseHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
