package com.tubb.calendarselector.a;

import android.content.Context;
import android.view.View;

import com.tubb.calendarselector.library.Day;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: the holder of one day cell of a month view.
 */
public abstract class a_2 {
    protected final Context e;
    private final View itemView;

    public a_2(View itemView) {
        this.itemView = itemView;
        this.e = itemView.getContext();
    }

    public View a() {
        return itemView;
    }

    /** Shows a day of the previous month that fills the first week. */
    public abstract void a(Day day);

    /** Shows a day of the month, selected or not. */
    public abstract void a(Day day, boolean selected);

    /** Shows a day of the next month that fills the last week. */
    public abstract void b(Day day);
}
