package com.github.mikephil.charting.utils;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): the chart's drawing
 * area, handed to value formatters.
 */
public class ViewPortHandler {
}
