package cn.telvobex.feparks.function.main.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The main tabs' pager: swiping can be switched off (setDraggable), and a second finger's stale
 * pointer index, which ViewPager throws on, is ignored. Written from its callers.
 */
public class MultiPointViewPager extends ViewPager {
    private boolean draggable = true;

    public MultiPointViewPager(Context context) {
        super(context);
    }

    public MultiPointViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!draggable) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
