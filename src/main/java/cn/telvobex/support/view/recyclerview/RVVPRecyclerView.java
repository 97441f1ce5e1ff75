package cn.telvobex.support.view.recyclerview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * RecyclerView placed in a ViewPager page: while a vertical drag is under way it keeps the parent
 * from taking the gesture as a page swipe.
 */
public class RVVPRecyclerView extends RecyclerView {
    private float downX;
    private float downY;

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
            getParent().requestDisallowInterceptTouchEvent(vertical);
        }
        return super.dispatchTouchEvent(ev);
    }
}
