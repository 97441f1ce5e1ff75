package com.github.mikephil.charting.components;

/** Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): a y axis. */
public class YAxis extends AxisBase {
}
