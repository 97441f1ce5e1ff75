package cn.telvobex.support.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView placed in a ViewPager page: while a vertical drag is under way it keeps the parent
 * from taking the gesture as a page swipe. With a maxY set (the screen y under the page's fixed
 * header), vertical drags go to the outer page until this list's top has reached that y.
 */
public class RVVPRecyclerView extends RecyclerView {
    private float downX;
    private float downY;
    private int maxY = Integer.MAX_VALUE;

    public RVVPRecyclerView(Context context) {
        super(context);
    }

    public RVVPRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            boolean vertical = Math.abs(ev.getY() - downY) > Math.abs(ev.getX() - downX);
            getParent().requestDisallowInterceptTouchEvent(vertical && reachedMaxY());
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    private boolean reachedMaxY() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        return location[1] <= maxY;
    }
}
