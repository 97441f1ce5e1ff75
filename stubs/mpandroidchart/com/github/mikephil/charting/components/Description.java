package com.github.mikephil.charting.components;

/**
 * Stand-in for MPAndroidChart 3.0 (com.github.mikephil.charting, JitPack only): the chart's
 * description text.
 */
public class Description {
    public String text = "";

    public void setText(String text) {
        this.text = text;
    }
}
