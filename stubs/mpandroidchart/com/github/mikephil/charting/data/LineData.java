package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): the lines of a
 * chart.
 */
public class LineData {
    final List<LineDataSet> sets = new ArrayList<>();

    public LineData(List<ILineDataSet> dataSets) {
        for (ILineDataSet set : dataSets) {
            sets.add((LineDataSet) set);
        }
    }

    /** The lines, for the chart that draws them. */
    public List<LineDataSet> getDataSets() {
        return sets;
    }
}
