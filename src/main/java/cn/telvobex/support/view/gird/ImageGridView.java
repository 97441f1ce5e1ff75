/*
 * Fixes the grid at three columns with its own ImageGridAdapter, which setImageUrls refills, and
 * tests each finger-up against the grid's cells. When the up lands outside every cell and an
 * empty-area listener is set, the listener runs and the event is consumed.
 */
package cn.telvobex.support.view.gird;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.List;

import cn.telvobex.support.view.NoScrollGridView;

/**
 * Three-column grid of square pictures (ImageGridAdapter); a tap beside the pictures is reported
 * as a tap on the empty area.
 */
public class ImageGridView extends NoScrollGridView {

    public interface OnEmptyItemClickListener {
        void onEmptyItemClick();
    }

    private final ImageGridAdapter adapter;
    private OnEmptyItemClickListener emptyListener;

    public ImageGridView(Context context) {
        this(context, null);
    }

    public ImageGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(3);
        adapter = new ImageGridAdapter(context);
        setAdapter(adapter);
    }

    public void setImageUrls(List<String> urls) {
        adapter.resetItems(urls);
    }

    public void setOnEmptyItemClickListener(OnEmptyItemClickListener listener) {
        this.emptyListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Only the up event is tested, so presses and scrolls still reach the grid, and an up
        // inside a cell goes to normal item-click handling.
        if (ev.getAction() == MotionEvent.ACTION_UP && emptyListener != null
                && pointToPosition((int) ev.getX(), (int) ev.getY()) == INVALID_POSITION) {
            emptyListener.onEmptyItemClick();
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
