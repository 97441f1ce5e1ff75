package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): an axis, its labels
 * and lines.
 */
public class AxisBase {
    public boolean drawGridLines = true;
    public boolean drawLabels = true;
    public boolean drawAxisLine = true;
    public int labelCount = 6;
    public IAxisValueFormatter valueFormatter;
    public Float axisMinimum;
    public int gridColor = Color.LTGRAY;
    public int textColor = Color.DKGRAY;
    public int axisLineColor = Color.GRAY;

    public void setDrawGridLines(boolean draw) {
        this.drawGridLines = draw;
    }

    public void setDrawLabels(boolean draw) {
        this.drawLabels = draw;
    }

    public void setDrawAxisLine(boolean draw) {
        this.drawAxisLine = draw;
    }

    /**
     * The chart never reads the count and force is ignored, whereas the library spaces its labels
     * by them.
     */
    public void setLabelCount(int count, boolean force) {
        this.labelCount = count;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        this.valueFormatter = formatter;
    }

    public void setAxisMinimum(float min) {
        this.axisMinimum = min;
    }

    /** Grid lines are drawn solid in the stand-in. */
    public void enableGridDashedLine(float lineLength, float spaceLength, float phase) {
    }

    public void setGridColor(int color) {
        this.gridColor = color;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public void setAxisLineColor(int color) {
        this.axisLineColor = color;
    }
}
