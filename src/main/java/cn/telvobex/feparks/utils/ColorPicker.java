package cn.telvobex.feparks.utils;

import android.support.v4.content.ContextCompat;
import android.util.Pair;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;

/**
 * Colours of the news list's type badges: each call gives the next (text colour, background
 * drawable) pair in turn, so neighbouring items differ.
 */
public class ColorPicker {
    private static final int[][] PAIRS = {
            {R.color.news_type_blue, R.drawable.news_type_bg_blue},
            {R.color.news_type_orange, R.drawable.news_type_bg_orange},
            {R.color.news_type_green, R.drawable.news_type_bg_green},
    };
    private static int next;

    public static synchronized Pair<Integer, Integer> getColorPair() {
        int[] pair = PAIRS[next];
        next = (next + 1) % PAIRS.length;
        return new Pair<>(ContextCompat.getColor(AppInfo.getContext(), pair[0]), pair[1]);
    }
}
