/*
 * Rebuilds its dot views whenever the page count is set and recolours every dot on each page
 * change. It hides itself when there is at most one page.
 */
package cn.telvobex.support.view.gridrecyclerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Row of dots under a paged grid: one dot a page, the current one highlighted.
 */
public class PageIndicator extends LinearLayout {

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setPageCount(int count) {
        removeAllViews();
        // The dots are 6dp wide with half that as margin on each side, which leaves 6dp between
        // neighbouring dots.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, 0, size / 2, 0);
            addView(dot, lp);
        }
        setVisibility(count > 1 ? VISIBLE : GONE);
        // Each new set of dots starts with the first dot highlighted.
        setSelectedPage(0);
    }

    /**
     * A page outside 0..count-1 leaves every dot unhighlighted.
     */
    public void setSelectedPage(int page) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == page ? Color.parseColor("#1E88E5") : Color.parseColor("#D0D0D0"));
            getChildAt(i).setBackground(dot);
        }
    }
}
