/*
 * Draws one cost item as a horizontal bar. It puts a "month(name)" label at the bottom-left, a
 * light grey track above it, and a blue fill whose width is value over maxValue of the track
 * width. It takes HistogramView.HistogramVO as its data, draws nothing until one is set, and
 * redraws whenever setHistogramViewVO supplies a new one.
 */
package cn.telvobex.feparks.function.homepage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

public class HistogramHorizonView extends View {

    /**
     * Vertical space between the bottom of the track and the label.
     */
    int bottomGap = DisplayUtil.dp2px(5);

    Paint textPaint;
    Paint backgroundPaint;
    Paint barPaint;
    HistogramView.HistogramVO viewVO;

    private float textSize;


    public HistogramHorizonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.HistogramView, 0, 0);
        // The text size in sp comes from the first attribute of the HistogramView styleable, or 14
        // when unset. It is converted to pixels into textSize before initPaints reads it, so these
        // two steps must stay in this order.
        int textDefaultSize = ta.getInt(0, 14);
        ta.recycle();
        textSize = DisplayUtil.spToPx(getResources(), textDefaultSize);

        initPaints(context);

    }

    public void initPaints(Context context) {

        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.rgb(50, 50, 66));
        textPaint.setAntiAlias(true);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.rgb(241, 241, 241));

        barPaint = new Paint();
        barPaint.setColor(Color.rgb(80, 204, 254));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (viewVO == null) return;

        Rect rect = new Rect();
        // Only the month text is measured. Its height decides the room left under the track for
        // the label, even though the drawn label also contains the name.
        textPaint.getTextBounds(viewVO.getMonth(), 0, viewVO.getMonth().length(), rect);
        canvas.drawText(viewVO.getMonth() + "(" + viewVO.getName() + ")",
                getPaddingLeft(), getHeight() - getPaddingBottom(), textPaint);

        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - rect.height() - getPaddingBottom() - bottomGap,
                backgroundPaint);
        int barMaxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        Log.e("Test", "histogramViewVO.getValue()=" + viewVO.getValue()
                + " histogramViewVO.getMaxValue()=" + viewVO.getMaxValue());
        Log.e("Test", "histogramViewVO.getValue()*1f/histogramViewVO.getMaxValue()="
                + viewVO.getValue() * 1f / viewVO.getMaxValue());
        // barMaxWidth is reused as the unfilled width. With width 300, value 50 and maxValue 200
        // it becomes 300 - 75 = 225, so the fill stops 225 px short of the right edge and is 75 px
        // wide.
        barMaxWidth = barMaxWidth - (int) (barMaxWidth * viewVO.getValue() * 1f / viewVO.getMaxValue());

        canvas.drawRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight() - barMaxWidth,
                getHeight() - rect.height() - getPaddingBottom() - bottomGap,
                barPaint);
    }

    /**
     * invalidate schedules onDraw, so the new item appears on the next frame.
     */
    public void setHistogramViewVO(HistogramView.HistogramVO histogramViewVO) {
        viewVO = histogramViewVO;
        invalidate();
    }
}
