/*
 * Only the lines, their fills, the point values, the x labels and the x grid lines are drawn;
 * unlike MPAndroidChart, this stub draws no description, legend, y-axis labels or circles, and
 * takes no touch input.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): a line chart view.
 * It draws each line through its points (filled below when asked), the values at the points, the x
 * labels from the axis formatter and the grid lines, and grows the lines upward when animated.
 */
public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private float phaseY = 1f;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    /** Zooming isn't offered by the stand-in. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = (Float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float textSize = 10 * density;
        paint.setTextSize(textSize);
        if (data == null || data.getDataSets().isEmpty()) {
            paint.setColor(Color.DKGRAY);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawText(noDataText, getPaddingLeft(), getHeight() / 2f, paint);
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        // Of the y axes, only the left axis's minimum is read, and it is capped at the data's top:
        // a minimum of 0 with values from 5 to 9 spans 0 to 9.
        if (axisLeft.axisMinimum != null) {
            minY = Math.min(axisLeft.axisMinimum, maxY);
        }
        float left = getPaddingLeft() + textSize, right = getWidth() - getPaddingRight() - textSize;
        float top = getPaddingTop() + textSize * 2, bottom = getHeight() - getPaddingBottom() - textSize * 2;
        float spanX = maxX > minX ? maxX - minX : 1, spanY = maxY > minY ? maxY - minY : 1;

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        if (xAxis.drawAxisLine) {
            paint.setColor(xAxis.axisLineColor);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        // Grid lines and x labels go only at the first line's points, not at the evenly spaced
        // steps that the library takes from labelCount.
        for (Entry e : data.getDataSets().get(0).entries) {
            float x = left + (e.getX() - minX) / spanX * (right - left);
            if (xAxis.drawGridLines) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(xAxis.gridColor);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.drawLabels) {
                String label = xAxis.valueFormatter != null ? xAxis.valueFormatter.getFormattedValue(e.getX(), xAxis)
                        : String.valueOf(e.getX());
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(xAxis.textColor);
                canvas.drawText(label, x - paint.measureText(label) / 2, bottom + textSize * 1.5f, paint);
            }
        }
        for (int i = 0; i < data.getDataSets().size(); i++) {
            LineDataSet set = data.getDataSets().get(i);
            Path line = new Path();
            float firstX = 0, lastX = 0;
            for (int n = 0; n < set.entries.size(); n++) {
                Entry e = set.entries.get(n);
                float x = left + (e.getX() - minX) / spanX * (right - left);
                float y = bottom - (e.getY() - minY) / spanY * (bottom - top) * phaseY;
                if (n == 0) {
                    line.moveTo(x, y);
                    firstX = x;
                } else {
                    line.lineTo(x, y);
                }
                lastX = x;
                if (set.drawValues) {
                    String text = set.valueFormatter != null
                            ? set.valueFormatter.getFormattedValue(e.getY(), e, i, viewPortHandler)
                            : String.valueOf(e.getY());
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.valueTextColor);
                    paint.setTextSize(set.valueTextSize * density);
                    canvas.drawText(text, x - paint.measureText(text) / 2, y - textSize / 2, paint);
                    paint.setTextSize(textSize);
                }
            }
            if (set.drawFilled && !set.entries.isEmpty()) {
                Path fill = new Path(line);
                fill.lineTo(lastX, bottom);
                fill.lineTo(firstX, bottom);
                fill.close();
                canvas.save();
                canvas.clipPath(fill);
                if (set.fillDrawable != null) {
                    set.fillDrawable.setBounds((int) left, (int) top, (int) right, (int) bottom);
                    set.fillDrawable.draw(canvas);
                } else {
                    canvas.drawColor((set.fillAlpha << 24) | (set.fillColor & 0xffffff));
                }
                canvas.restore();
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.color);
            paint.setStrokeWidth(set.lineWidth * density);
            canvas.drawPath(line, paint);
        }
    }
}
