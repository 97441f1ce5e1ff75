package cn.telvobex.feparks.function.resourcev5.utils;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

/** The round mark behind today's weekday and the chosen day on the calendars. */
public class SelectedDayDrawable extends GradientDrawable {

    public SelectedDayDrawable() {
        setShape(OVAL);
        setColor(Color.parseColor("#FF8C00"));
    }
}
