package com.github.mikephil.charting.interfaces.datasets;

/** Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): a line's data. */
public interface ILineDataSet {
}
