package com.cpoopc.scrollablelayoutlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for ScrollableLayout (com.cpoopc.scrollablelayoutlib, not served): a vertical layout
 * whose header and pager are laid out one under the other, with the helper that holds the page
 * whose view scrolls. The header does not collapse as the page scrolls.
 */
public class ScrollableLayout extends LinearLayout {
    private final ScrollableHelper helper = new ScrollableHelper();

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public ScrollableHelper getHelper() {
        return helper;
    }
}
