/*
 * Converts dp to whole pixels by scaling with the display density and rounding to nearest.
 */
package cn.telvobex.support.utils;

import android.content.Context;

/**
 * Density-independent sizes in pixels.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
