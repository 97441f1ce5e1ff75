package eu.davidea.flexibleadapter.items;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): an item of the adapter (IFlexible).
 */
public interface FlexibleItem {
    /** Layout of the item's view; also its view type. */
    int getLayoutRes();

    /** Makes the view holder for the inflated view. */
    RecyclerView.ViewHolder onCreateViewHolder(View view, FlexibleAdapter adapter);

    /** Binds the item to its holder. */
    void onBindViewHolder(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    /** Whether the item is left out of the list. */
    boolean isHidden();

    /** Whether the adapter should redraw this item when it is replaced by newItem. */
    boolean shouldRedraw(FlexibleItem newItem);
}
