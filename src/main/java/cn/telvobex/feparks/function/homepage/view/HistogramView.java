/*
 * Draws one cost item as a vertical bar. The name is centred at the top and the month at the
 * bottom, with a light grey track between them and a blue fill rising from the track's bottom in
 * proportion to value over maxValue. HistogramVO is the immutable item built by CostReportAdapter
 * and also read by HistogramHorizonView; setHistogramViewVO stores it and requests a redraw.
 */
package cn.telvobex.feparks.function.homepage.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.DisplayUtil;

public class HistogramView extends View {

    /**
     * Space between each label band and the track; it starts at 0 as an int field not set in the
     * constructor.
     */
    int gap ;

    Paint textPaint;
    Paint backgroundPaint;
    Paint barPaint;

    HistogramVO viewVO;


    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size in sp comes from the first attribute of the HistogramView styleable,
        // defaulting to 14. It is converted to pixels and read before ta is recycled.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.HistogramView, 0, 0);
        textPaint = new Paint();
        textPaint.setTextSize(DisplayUtil.spToPx(getResources(), ta.getInt(0, 14)));
        textPaint.setColor(Color.rgb(50, 50, 66));
        textPaint.setAntiAlias(true);
        ta.recycle();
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
        // The month is measured first so it can be centred at the bottom. The same rect is then
        // overwritten with the name's bounds, so the layout below uses the name's height for both
        // the top and bottom label bands.
        textPaint.getTextBounds(viewVO.getMonth(), 0, viewVO.getMonth().length(), rect);
        canvas.drawText(viewVO.getMonth(),
                getWidth() / 2 - rect.width() / 2, getHeight() - getPaddingBottom(), textPaint);
        textPaint.getTextBounds(viewVO.getName(), 0, viewVO.getName().length(), rect);
        canvas.drawText(viewVO.getName(),
                getWidth() / 2 - rect.width() / 2, getPaddingTop() + rect.height(), textPaint);
        // Track height is the view height minus two label bands and the padding. For example,
        // height 200, label height 20, gap 0 and no padding give 160.
        int barMaxHeight = getHeight() - (rect.height() + gap) * 2 - getPaddingBottom() - getPaddingTop();

        canvas.drawRect(getPaddingLeft(), rect.height() + getPaddingTop() + gap, getWidth() - getPaddingRight(),
                getHeight() - rect.height() - getPaddingBottom() - gap,
                backgroundPaint);

        // barMaxHeight is reused as the unfilled part of the track. With 160, value 30 and
        // maxValue 120 it becomes 160 - 40 = 120, so the fill covers the bottom 40 px.
        barMaxHeight = barMaxHeight - (int) (barMaxHeight * viewVO.value * 1f / viewVO.maxValue);

        canvas.drawRect(getPaddingLeft(), rect.height() + getPaddingTop() + gap + barMaxHeight,
                getWidth() - getPaddingRight(),
                getHeight() - rect.height() - getPaddingBottom() - gap,
                barPaint);
    }

    /**
     * invalidate schedules onDraw so the new item is drawn.
     */
    public void setHistogramViewVO(HistogramVO histogramViewVO) {
        viewVO = histogramViewVO;
        invalidate();
    }

    /**
     * The value is held as a double and the axis maximum as an int; onDraw divides one by the
     * other.
     */
    public static class HistogramVO {
        private String name;
        private String month;
        private double value;
        private int maxValue;

        public HistogramVO(String name, String month, double value, int maxValue) {
            this.name = name;
            this.month = month;
            this.value = value;
            this.maxValue = maxValue;
        }

        public String getName() {
            return name;
        }

        public String getMonth() {
            return month;
        }

        public double getValue() {
            return value;
        }

        public int getMaxValue() {
            return maxValue;
        }
    }
}
