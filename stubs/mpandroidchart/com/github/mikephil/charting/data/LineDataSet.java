package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): one line, its
 * points and how it is drawn.
 */
public class LineDataSet implements ILineDataSet {
    public enum Mode {
        HORIZONTAL_BEZIER, CUBIC_BEZIER
    }

    public final List<Entry> entries;
    public int color = Color.BLACK;
    public float lineWidth = 1f;
    public float valueTextSize = 9f;
    public int valueTextColor = Color.BLACK;
    public boolean drawFilled;
    public int fillAlpha = 85;
    public int fillColor = Color.BLACK;
    public Drawable fillDrawable;
    public boolean drawValues = true;
    public IValueFormatter valueFormatter;

    /**
     * The label is dropped here, while the library keeps it for the legend.
     */
    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /**
     * The three circle setters keep nothing, so no circles are drawn at the points, unlike the
     * library, which draws them by default.
     */
    public void setCircleColor(int color) {
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public void setCircleRadius(float radius) {
    }

    public void setDrawCircleHole(boolean draw) {
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setDrawFilled(boolean filled) {
        this.drawFilled = filled;
    }

    public void setFillAlpha(int alpha) {
        this.fillAlpha = alpha;
    }

    public void setFillColor(int color) {
        this.fillColor = color;
    }

    public void setFillDrawable(Drawable drawable) {
        this.fillDrawable = drawable;
    }

    /** Lines are drawn straight between points in the stand-in, whatever the mode. */
    public void setMode(Mode mode) {
    }

    public void setDrawValues(boolean draw) {
        this.drawValues = draw;
    }

    public void setValueFormatter(IValueFormatter formatter) {
        this.valueFormatter = formatter;
    }
}
