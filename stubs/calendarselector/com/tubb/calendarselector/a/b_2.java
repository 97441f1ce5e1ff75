package com.tubb.calendarselector.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tubb.calendarselector.library.MonthView;
import com.tubb.calendarselector.library.Day;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: makes the day cells of a month view.
 */
public abstract class b_2 {
    protected final LayoutInflater b;
    private MonthView monthView;

    public b_2(Context context) {
        this.b = LayoutInflater.from(context);
    }

    public abstract a_2 a(ViewGroup parent);

    /** Called by the month view that shows this adapter's cells. */
    public void attach(MonthView view) {
        this.monthView = view;
    }

    /** Unselects a day in the month view that shows this adapter's cells. */
    public void b(Day day) {
        if (monthView != null) {
            monthView.b(day);
        }
    }
}
