/*
 * Draws a RadioButton shifted right so its left drawable, the drawable padding and the text sit
 * centred as one block.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * RadioButton whose left drawable and text are centred together.
 */
public class DrawableCenterRadioBtn extends RadioButton {

    public DrawableCenterRadioBtn(Context context) {
        super(context);
    }

    public DrawableCenterRadioBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable left = getCompoundDrawables()[0];
        if (left != null) {
            // The block width is the text measured as a single line, plus the drawable padding and
            // the drawable's intrinsic width.
            float content = getPaint().measureText(getText().toString()) + getCompoundDrawablePadding()
                    + left.getIntrinsicWidth();
            canvas.save();
            // Example: width 300, left padding 10 and block 120 give a shift of 80. A block wider
            // than the view gives 0, so the content is never shifted left.
            canvas.translate(Math.max(0, (getWidth() - content) / 2 - getPaddingLeft()), 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
