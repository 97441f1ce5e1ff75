package eu.davidea.viewholders;

import android.view.View;

import eu.davidea.flexibleadapter.FlexibleAdapter;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build): the holder of an expandable item.
 */
public class ExpandableViewHolder extends FlexibleViewHolder {
    public ExpandableViewHolder(View view, FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    /** Whether the item spans the full width in a grid; the stand-in lays out lists only. */
    public void setFullSpan(boolean fullSpan) {
    }

    /** Shows the sub items of the item at position. */
    protected void expand(int position) {
        adapter.expand(position);
    }

    /** Hides the sub items of the item at position. */
    protected void collapse(int position) {
        adapter.collapse(position);
    }

    /** Whether a tap shows the sub items. */
    protected boolean expandsOnClick() {
        return true;
    }

    /** Whether a tap hides the sub items. */
    protected boolean collapsesOnClick() {
        return true;
    }

    /** Whether a long press hides the sub items. */
    protected boolean collapsesOnLongClick() {
        return true;
    }

    /** Whether the item stays selected when it is expanded. */
    protected boolean staysSelectedOnExpand() {
        return false;
    }

    /** Shows or hides the sub items, as the item now stands. */
    protected void toggleExpansion() {
        int position = getAdapterPosition();
        if (adapter.isExpanded(position)) {
            if (collapsesOnClick()) {
                collapse(position);
            }
        } else if (expandsOnClick()) {
            expand(position);
        }
    }
}
