package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): the x axis; its
 * labels are drawn below the chart.
 */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        BOTTOM
    }

    public void setPosition(XAxisPosition position) {
    }
}
