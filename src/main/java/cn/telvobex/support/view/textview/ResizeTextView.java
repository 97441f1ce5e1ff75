/*
 * Measures normally, then finds the largest text size, starting from the size seen at the first
 * measure with text, whose one-line width fits inside the padding, and measures again at that
 * size.
 */
package cn.telvobex.support.view.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

/**
 * One-line TextView that shrinks its text until it fits the width (amounts, names).
 */
public class ResizeTextView extends TextView {
    private static final float MIN_TEXT_SIZE_PX = 8f;
    private float mMaxTextSize;

    public ResizeTextView(Context context) {
        super(context);
    }

    public ResizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        if (available <= 0 || text == null || text.length() == 0) {
            return;
        }
        float current = getTextSize();
        // The first size seen becomes the cap, so text that gets shorter can grow back up to it; a
        // size set later from outside does not raise the cap.
        if (mMaxTextSize == 0f) {
            mMaxTextSize = current;
        }
        float size = mMaxTextSize;
        getPaint().setTextSize(size);
        // Shrinks 1px at a time and stops once the size reaches 8px or less, even if the text is
        // still too wide; for example, a start of 8.5 can end at 7.5.
        while (size > MIN_TEXT_SIZE_PX && getPaint().measureText(text.toString()) > available) {
            size -= 1f;
            getPaint().setTextSize(size);
        }
        if (size != current) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            // Measures again so the height matches the new size.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
