package com.cpoopc.scrollablelayoutlib;

import android.view.View;

/**
 * Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib, not served), obfuscated name the
 * app uses: the scroll helper (ScrollableHelper), here only its container interface.
 */
public class a_2 {
    /** A page that tells the layout which view scrolls inside it (ScrollableContainer). */
    public interface a_3 {
        View a();
    }
}
