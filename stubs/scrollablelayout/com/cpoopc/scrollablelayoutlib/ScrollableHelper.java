package com.cpoopc.scrollablelayoutlib;

import android.view.View;

/**
 * Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib, not served): the scroll helper:
 * its container interface and the page whose view scrolls now.
 */
public class ScrollableHelper {
    private ScrollableContainer currentScrollableContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        this.currentScrollableContainer = container;
    }

    /** A page that tells the layout which view scrolls inside it. */
    public interface ScrollableContainer {
        View getScrollableView();
    }
}
