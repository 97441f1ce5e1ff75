package eu.davidea.b;

import android.view.View;

import eu.davidea.viewholders.FlexibleViewHolder;

/**
 * Stand-in for FlexibleAdapter 5 (eu.davidea:flexible-adapter, served only as an AndroidX/Java 21
 * build), obfuscated name the app uses: the holder of an expandable item (ExpandableViewHolder).
 */
public class b_2 extends FlexibleViewHolder {
    public b_2(View view, eu.davidea.flexibleadapter.FlexibleAdapter adapter, boolean stickyHeader) {
        super(view, adapter);
    }

    /** Whether the item spans the full width in a grid; the stand-in lays out lists only. */
    public void a(boolean fullSpan) {
    }

    /** Shows the sub items of the item at position. */
    protected void a(int position) {
        adapter.expand(position);
    }

    /** Hides the sub items of the item at position. */
    protected void b(int position) {
        adapter.collapse(position);
    }

    /** Whether a tap shows the sub items. */
    protected boolean b() {
        return true;
    }

    /** Whether a tap hides the sub items. */
    protected boolean c() {
        return true;
    }

    /** Whether a long press hides the sub items. */
    protected boolean d() {
        return true;
    }

    /** Whether the item stays selected when it is expanded. */
    protected boolean h_() {
        return false;
    }

    /** Shows or hides the sub items, as the item now stands. */
    protected void e() {
        int position = getAdapterPosition();
        if (adapter.isExpanded(position)) {
            if (c()) {
                b(position);
            }
        } else if (b()) {
            a(position);
        }
    }
}
