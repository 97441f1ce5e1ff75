package eu.davidea.flexibleadapter.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import java.util.List;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: an item of the adapter (IFlexible).
 */
public interface d {
    /** Layout of the item's view; also its view type. */
    int e();

    /** Makes the view holder for the inflated view. */
    RecyclerView.ViewHolder b(View view, FlexibleAdapter adapter);

    /** Binds the item to its holder. */
    void a(FlexibleAdapter adapter, RecyclerView.ViewHolder holder, int position, List payloads);

    /** Whether the item is left out of the list. */
    boolean f();

    /** Whether the adapter should redraw this item when it is replaced by newItem. */
    boolean a(d newItem);
}
