/*
 * Draws an array of section labels in equal vertical cells and maps a touch's height to a section
 * index for the listener. setSections swaps the labels and the listener, then redraws. onDraw and
 * onTouchEvent both divide the view's height by the label count, so a touch lands on the same cell
 * as the label drawn there.
 */
package cn.telvobex.feparks.function.register.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter bar beside the park list: draws the list's section letters top to bottom; touching a
 * letter reports its section index.
 */
public class LetterSideBar extends View {

    public interface OnSectionTouchListener {
        void onSectionTouched(int section);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never null, because setSections turns null into an empty array. An empty array makes drawing
     * and touch handling do nothing.
     */
    private Object[] sections = new Object[0];
    private OnSectionTouchListener listener;

    public LetterSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF1E88E5);
        paint.setTextAlign(Paint.Align.CENTER);
        // Sized at 12 scaled pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    void setSections(Object[] sections, OnSectionTouchListener listener) {
        this.sections = sections == null ? new Object[0] : sections;
        this.listener = listener;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sections.length == 0 || getHeight() == 0) {
            return false;
        }
        // Example: with height 260 and 26 sections, y 100 gives 100/260*26 = 10, the eleventh
        // label. A drag below the bottom gives 26 or more, and a drag above the top gives a
        // negative value; the range check below drops both.
        int section = (int) (event.getY() / getHeight() * sections.length);
        if (section >= 0 && section < sections.length && listener != null) {
            listener.onSectionTouched(section);
        }
        // Returns true even when no section was reported, so the bar keeps receiving the rest of
        // the gesture, including the moves after the down.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (sections.length == 0) {
            return;
        }
        float cell = getHeight() / (float) sections.length;
        for (int i = 0; i < sections.length; i++) {
            // Putting the baseline at three quarters of the cell places each glyph inside its own
            // cell rather than on the cell's top edge.
            canvas.drawText(String.valueOf(sections[i]), getWidth() / 2f, cell * (i + 0.75f), paint);
        }
    }
}
