/*
 * Builds five star TextViews in the constructor and colours the first round(mark) of them. A tap
 * on star n calls setMark(n) and then passes n to the listener, while a setMark call from code
 * only recolours the stars and does not notify the listener.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five-star rating: shows a mark, and a tap on a star sets the mark and tells the listener.
 */
public class StarView extends LinearLayout {

    public interface StarChangeListener {
        void onStarChange(Float mark);
    }

    private static final int STARS = 5;
    private StarChangeListener listener;
    private float mark;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STARS; i++) {
            TextView star = new TextView(context);
            star.setText("\u2605");
            star.setTextSize(20);
            star.setGravity(Gravity.CENTER);
            // Stars are numbered from 1, so a tap never gives mark 0; the value is copied to a
            // final local so the lambda can use it.
            final int value = i + 1;
            star.setOnClickListener(v -> {
                setMark(value);
                if (listener != null) {
                    listener.onStarChange((float) value);
                }
            });
            addView(star);
        }
        // This must run after the stars are added, because setMark only recolours children that
        // already exist.
        setMark(0);
    }

    public void setMark(float mark) {
        this.mark = mark;
        // Math.round rounds halves up: mark 3.5 lights four stars and 3.4 lights three, while
        // getMark still returns the exact value.
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < Math.round(mark) ? Color.parseColor("#FFB300") : Color.LTGRAY);
        }
    }

    public float getMark() {
        return mark;
    }

    public void setStarChangeLister(StarChangeListener listener) {
        this.listener = listener;
    }
}
