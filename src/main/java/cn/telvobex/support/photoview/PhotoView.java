/*
 * An image view that shows its picture fitted and centred, and reads touches through a
 * GestureDetector. A confirmed single tap goes to the OnViewTapListener with the tap's view
 * coordinates. A double tap switches the whole view's scale between 1 and 2 around the tapped
 * point.
 */
package cn.telvobex.support.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Full-screen picture of the image viewer: fits the screen, a double tap zooms in and out, and a
 * single tap is reported with its position.
 */
public class PhotoView extends ImageView {

    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private OnViewTapListener tapListener;
    private final GestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(PhotoView.this, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggle: a scale of 1 becomes 2, and any scale above 1 goes back to 1. This
                // scales the view itself, not the image matrix, so its layout size stays the same.
                float scale = getScaleX() > 1f ? 1f : 2f;
                setPivotX(e.getX());
                setPivotY(e.getY());
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }

            // Without true on down, the detector and super could both decline the gesture, and the
            // view would get no further events, so no tap would be seen.
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.tapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Events the detector consumes never reach ImageView's own touch handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
