/*
 * Builds the header row in code: a park name that takes the leftover width and a refresh mark on
 * the right. Taps on either are passed to the single listener set through setmOnRefreshListener.
 * The refresh tap also starts a spin that repeats without end until stopAnimation clears it, so
 * whoever handles onRefresh has to call stopAnimation when the lookup ends.
 */
package cn.telvobex.support.view.nearby;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.model.vo.ParkVO;

/**
 * Header of the nearby-park list: the nearest park (tap to choose it) and a refresh mark that
 * spins while the location is looked up again.
 */
public class ParkRefreshView extends LinearLayout {

    public interface OnRefreshListener {
        void onRefresh();

        void onParkClick();
    }

    private final TextView parkName;
    private final TextView refresh;
    private OnRefreshListener listener;

    public ParkRefreshView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(24, 16, 24, 16);
        parkName = new TextView(context);
        // With no listener set, tapping the name does nothing.
        parkName.setOnClickListener(v -> {
            if (listener != null) {
                listener.onParkClick();
            }
        });
        // Zero width with weight 1 makes the name fill whatever the refresh mark leaves, which
        // pushes the mark to the right edge.
        addView(parkName, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        refresh = new TextView(context);
        refresh.setText("\u21bb");
        refresh.setTextSize(20);
        refresh.setOnClickListener(v -> {
            // Pivots at 0.5 of the view's own size turn the mark about its centre. Each tap starts
            // a new animation, which replaces any spin still running.
            RotateAnimation spin = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            spin.setDuration(800);
            spin.setRepeatCount(Animation.INFINITE);
            refresh.startAnimation(spin);
            if (listener != null) {
                listener.onRefresh();
            }
        });
        addView(refresh);
    }

    public void setData(ParkVO park) {
        // A null park blanks the name instead of failing.
        parkName.setText(park == null ? "" : park.getParksname());
    }

    public void setmOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    /**
     * Stops the spinning refresh mark; the tag names who asked, for the log.
     */
    public void stopAnimation(String tag) {
        refresh.clearAnimation();
    }
}
