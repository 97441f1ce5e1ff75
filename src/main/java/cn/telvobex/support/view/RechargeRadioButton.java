/*
 * A radio button that paints up to three bitmaps and an optional second line of text over itself.
 * onDraw paints the main bitmap first. It then runs the normal radio-button drawing only when no
 * second text is set, followed by a top-left badge and a bottom-right selection mark. When second
 * text is set, both the button's own text and the second text are drawn by hand. Each setter
 * stores its value and calls postInvalidate to schedule a redraw.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;

public class RechargeRadioButton extends AppCompatRadioButton {
    private Bitmap mainBitmap;
    private Bitmap topLeftBitmap;
    private Bitmap selectedBitmap;
    private Paint paint;
    private String secondText;
    private String textColor;
    private float density;

    public RechargeRadioButton(Context context) {
        super(context);
        initPaint();
    }

    public RechargeRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        // Density converts the fixed dp sizes used in onDraw into pixels.
        density = this.getResources().getDisplayMetrics().density;
    }

    public RechargeRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }


    public void setSecondTextAndColor(String secondTest, String textColor) {
        this.secondText = secondTest;
        this.textColor = textColor;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        RectF rect;
        if (mainBitmap != null) {
            int height = this.getHeight();
            // Scaled to the view's height with its aspect ratio kept, and drawn from the left
            // edge. Example: view height 120 and a 300×200 bitmap give a width of 180.
            int width = (int) (height * 1.00 / mainBitmap.getHeight() * mainBitmap.getWidth());
            rect = new RectF(0, 0, width, height);
            canvas.drawBitmap(mainBitmap, null, rect, paint);
        }
        // Skipping super.onDraw when second text is present removes the standard text and button
        // drawing. The text is repainted further down.
        if (StringUtils.isEmpty(secondText)) {
            super.onDraw(canvas);
        }


        if (topLeftBitmap != null) {
            int mViewHeight;
            int mViewWidth;
            // A badge at least 64 dp wide is shrunk to 64 dp wide; a narrower one is drawn 16 dp
            // tall. Example at density 2: a 200×50 bitmap becomes 128×32, and a 40×20 one becomes
            // 64×32.
            if (topLeftBitmap.getWidth() >= density * 64) {
                mViewWidth = (int) (density * 64);
                mViewHeight = (int) (mViewWidth * 1.00 / topLeftBitmap.getWidth() * topLeftBitmap.getHeight());
            } else {
                mViewHeight = (int) (density * 16);
                mViewWidth = (int) (mViewHeight * 1.00 / topLeftBitmap.getHeight() * topLeftBitmap.getWidth());
            }
            rect = new RectF(0, 0, mViewWidth, mViewHeight);
            canvas.drawBitmap(topLeftBitmap, null, rect, paint);
        }


        if (selectedBitmap != null) {
            // A fixed 20 dp square in the bottom-right corner; the bitmap is stretched to fit it.
            rect = new RectF(this.getWidth() - density * 20, this.getHeight() - density * 20, this.getWidth(), this.getHeight());
            canvas.drawBitmap(selectedBitmap, null, rect, paint);
        }
        if (StringUtils.isNotEmpty(secondText)) {
            // set second text
            RectF oval = new RectF(0, 0, this.getWidth(), this.getHeight());
            Paint.FontMetrics fm = getPaint().getFontMetrics();
            // -(top + bottom) / 2 is the offset that centres text vertically on a point, and
            // oval.centerY() / 2 is a quarter of the height. Example with height 100: the
            // translate below moves the origin to y 75, the quarter takes off 25, and text centres
            // at y 50.
            float baseline = (fm.bottom - fm.top) / 2 - fm.bottom - oval.centerY() / 2;
            // The origin moves to the horizontal centre, so each text is drawn starting at minus
            // half its width.
            canvas.translate(getWidth() / 2, getHeight() * 3 / 4);
            paint.setTextSize(DisplayUtil.dpToPxFloat(getResources(), 12));
            // Reads the colour from textColor, with black passed as the fallback.
            paint.setColor(DrawableUtil.parseColorOr(textColor, Color.parseColor("#000000")));
            float textWidth = paint.measureText(secondText);
            paint.setAntiAlias(true);

            Math.abs(paint.ascent() + paint.descent());
            Rect bounds = new Rect();
            paint.getTextBounds(secondText, 0, secondText.length(), bounds);
            // The second text sits one text-bounds height below the shared baseline and uses the
            // separate 12 dp paint.
            canvas.drawText(secondText, -textWidth / 2, baseline + bounds.height(), paint);

            String showText = getText().toString();
            float showTextWidth = getPaint().measureText(showText);
            // Uses the button's own paint, so the main text keeps the button's size and colour. It
            // sits 5 units, converted by DisplayUtil.dpToPxFloat, above the baseline.
            canvas.drawText(showText, -showTextWidth / 2, baseline - DisplayUtil.dpToPxFloat(getResources(), 5), getPaint());
        }

    }

    public void setSecondText(String secondText) {
        this.secondText = secondText;
        postInvalidate();
    }

    public void setTopleftmBitmap(Bitmap topleftmBitmap) {
        this.topLeftBitmap = topleftmBitmap;
        postInvalidate();
    }

    public void setmBitmap(Bitmap mBitmap) {
        this.mainBitmap = mBitmap;
        postInvalidate();
    }

    public void setmSelectedBitmap(Bitmap mSelectedBitmap) {
        this.selectedBitmap = mSelectedBitmap;
        postInvalidate();
    }
}
