package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): the chart's legend,
 * which the stand-in doesn't draw.
 */
public class Legend {
    public void setEnabled(boolean enabled) {
    }
}
