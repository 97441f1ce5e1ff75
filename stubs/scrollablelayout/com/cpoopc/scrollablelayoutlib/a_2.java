package com.cpoopc.scrollablelayoutlib;

import android.view.View;

/**
 * Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib, not served), obfuscated name the
 * app uses: the scroll helper (ScrollableHelper): its container interface and the page whose
 * view scrolls now.
 */
public class a_2 {
    private a_3 currentScrollableContainer;

    public void setCurrentScrollableContainer(a_3 container) {
        this.currentScrollableContainer = container;
    }

    /** A page that tells the layout which view scrolls inside it (ScrollableContainer). */
    public interface a_3 {
        View a();
    }
}
