package com.tubb.calendarselector.adapter;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.Day;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): the holder of one day cell
 * of a month view.
 */
public abstract class DayCellHolder {
    protected final Context context;
    private final View itemView;

    public DayCellHolder(View itemView) {
        this.itemView = itemView;
        this.context = itemView.getContext();
    }

    public View getItemView() {
        return itemView;
    }

    /** Shows a day of the previous month that fills the first week. */
    public abstract void bindPrevMonthDay(Day day);

    /** Shows a day of the month, selected or not. */
    public abstract void bindMonthDay(Day day, boolean selected);

    /** Shows a day of the next month that fills the last week. */
    public abstract void bindNextMonthDay(Day day);
}
