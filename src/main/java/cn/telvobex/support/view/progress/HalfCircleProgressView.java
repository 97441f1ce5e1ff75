/*
 * Draws a 300° gauge arc with its gap at the bottom: a background arc, a progress arc over it and
 * one caption line at the bottom edge. The constructor reads colour, stroke, text and radius
 * attributes by position, then initPaints builds the paints from them. setData sets the progress
 * colour, converts occupancy into degrees (×3, so 100 fills the whole 300°), stores the caption
 * and redraws. onMeasure sizes each dimension from radiusInset plus the height of a fixed sample
 * string unless the size is EXACTLY given.
 */
package cn.telvobex.support.view.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

/**
 * 半弧状的圆形进度条
 */
public class HalfCircleProgressView extends View {

    private Paint progressPaint;
    private Paint bgPaint;
    private Paint arcPaint;
    private Paint textPaint;

    private int strokeWidth;
    /**
     * Distance from the view centre to the outer edge of the stroke; the arc centreline sits half
     * a stroke inside it.
     */
    private int radiusInset;

    private RectF arcRect;

    private int textSize;
    private int textColor;
    private Rect textBounds;

    private Context context;

    /**
     * Canvas angles run clockwise from 3 o'clock, so the arc starts at 120° (lower left), ends at
     * 60° (lower right) and leaves a 60° gap centred at the bottom.
     */
    private static final float START_ANGLE = (float) 120;
    private static final float SWEEP_ANGLE = (float) 300;

    /**
     * Holds sweep degrees, not a percentage.
     */
    private float percent = 0;
    private int arcColor;

    private String text = "";

    public HalfCircleProgressView(Context context) {
        this(context, null);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HalfCircleProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;

        // The attributes are read by index, so indices 0 to 4 must match the order of the entries
        // in the CirclePercentBar styleable.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CirclePercentBar, defStyleAttr, 0);
        arcColor = a.getColor(0, 0xff0000);
        strokeWidth = a.getDimensionPixelSize(1, DisplayUtil.dpToPx(20));
        textColor = a.getColor(2, 0xff0000ff);
        textSize = a.getDimensionPixelSize(3, DisplayUtil.dpToPx(20));
        radiusInset = a.getDimensionPixelSize(4, DisplayUtil.dpToPx(20));
        a.recycle();

        initPaints();
    }

    /**
     * For width and height alike, EXACTLY returns the given size; otherwise the wanted size is
     * 2*radiusInset + sample text height + 10dp, capped by an AT_MOST limit. For example, 60 px
     * inset, 30 px text and 10dp of 30 px give 180. This relies on textPaint and textBounds
     * created in the constructor.
     */
    private int measureSize(int measureSpec) {
        int result;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            // Measures a fixed sample string, so the measured size does not depend on the caption
            // actually set.
            textPaint.getTextBounds("车位情况", 0, "车位情况".length(), textBounds);
            int size = (radiusInset * 2) + textBounds.height() + DisplayUtil.dpToPx(10);
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(size, specSize);
            } else {
                result = size;
            }
        }
        return result;
    }

    /**
     * The background and progress arcs share the stroke width and use round caps, which extend
     * half a stroke beyond each end of the arc.
     */
    private void initPaints() {
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(ContextCompat.getColor(context,R.color.colorStart));
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setStrokeWidth(strokeWidth);
        bgPaint.setColor(ContextCompat.getColor(context,R.color.colorCirclebg));
        bgPaint.setStrokeCap(Paint.Cap.ROUND);

        arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(arcColor);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // STROKE style draws the caption glyphs as outlines.
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);

        arcRect = new RectF();
        textBounds = new Rect();
    }

    public void setData(String dataText, int Occupancy, int Color) {
        progressPaint.setColor(Color);
        // For example, occupancy 40 gives a 120° sweep; values above 100 exceed 300 and are
        // clamped in onDraw, and zero or negative values draw no progress arc.
        this.percent = (float) (Occupancy * 3); // 弧度的角度数
        this.text = dataText;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {

        Log.e("Test", "onDraw====text=" + text + "   percentData=" + percent);

        // A square centred in the view, with side 2*radiusInset minus one stroke; for a 200x200
        // view, inset 80 and stroke 20 it is (30,30,170,170).
        arcRect.set((getWidth() / 2) - radiusInset + strokeWidth / 2, (getHeight() / 2) - radiusInset + strokeWidth / 2, (getWidth() / 2) + radiusInset - strokeWidth / 2
                , (getHeight() / 2) + radiusInset - strokeWidth / 2);

        canvas.drawArc(arcRect, START_ANGLE, SWEEP_ANGLE, false, bgPaint);

        // Clamps the sweep to the full 300° track.
        if (this.percent > 300) {
            canvas.drawArc(arcRect, START_ANGLE, 300, false, progressPaint);
        } else if (this.percent > 0) {
            canvas.drawArc(arcRect, START_ANGLE, this.percent, false, progressPaint);
        }

        // Placing the baseline at height minus the bounds' bottom puts the lowest glyph pixel on
        // the bottom edge; the caption is centred horizontally by its bound width.
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        canvas.drawText(text, (getWidth() / 2) - textBounds.width() / 2, (getHeight() - textBounds.bottom), textPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size that super just set with the measureSize result for each axis.
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }
}
