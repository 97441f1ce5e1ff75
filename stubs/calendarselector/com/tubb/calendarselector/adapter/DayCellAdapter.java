package com.tubb.calendarselector.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.Day;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): makes the day cells of a
 * month view.
 */
public abstract class DayCellAdapter {
    protected final LayoutInflater inflater;
    private MonthView monthView;

    public DayCellAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public abstract DayCellHolder createDayHolder(ViewGroup parent);

    /** Called by the month view that shows this adapter's cells. */
    public void attach(MonthView view) {
        this.monthView = view;
    }

    /** Unselects a day in the month view that shows this adapter's cells. */
    public void unselectDay(Day day) {
        if (monthView != null) {
            monthView.unselectDay(day);
        }
    }
}
