package com.tubb.calendarselector.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tubb.calendarselector.adapter.DayCellAdapter;
import com.tubb.calendarselector.adapter.DayCellHolder;

import java.util.Calendar;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): shows one month as rows of
 * seven day cells made by the adapter, with the month's selected days marked, and reports a tap on
 * a day of the month.
 */
public class MonthView extends LinearLayout {
    private Month month;
    private DayCellAdapter adapter;
    private OnMonthDayClickListener listener;
    CalendarSelector selector;

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** Shows the month with cells from the adapter. */
    public void showMonth(Month month, DayCellAdapter adapter) {
        this.month = month;
        this.adapter = adapter;
        adapter.attach(this);
        refresh();
    }

    public void setMonthDayClickListener(OnMonthDayClickListener listener) {
        this.listener = listener;
    }

    /** Clears the selection. */
    public void clearSelection() {
        if (month != null) {
            month.selectedDays.clear();
            refresh();
        }
    }

    /** Selects a day. */
    public void selectDay(Day day) {
        if (month != null && !month.selectedDays.contains(day)) {
            month.selectedDays.add(day);
            refresh();
        }
    }

    /** Unselects a day (through the selector when one is bound). */
    public void unselectDay(Day day) {
        if (selector != null) {
            selector.unselect(day);
        } else if (month != null && month.selectedDays.remove(day)) {
            refresh();
        }
    }

    Month month() {
        return month;
    }

    void refresh() {
        removeAllViews();
        if (month == null || adapter == null) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(month.getYear(), month.getMonth() - 1, 1);
        int lead = (calendar.get(Calendar.DAY_OF_WEEK) - month.firstDayOfWeek + 7) % 7;
        int length = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        LinearLayout row = null;
        for (int cell = 0; cell < lead + length || cell % 7 != 0; cell++) {
            if (cell % 7 == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final Day day = new Day(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                    calendar.get(Calendar.DAY_OF_MONTH));
            DayCellHolder holder = adapter.createDayHolder(row);
            if (cell < lead) {
                holder.bindPrevMonthDay(day);
            } else if (cell >= lead + length) {
                holder.bindNextMonthDay(day);
            } else {
                holder.bindMonthDay(day, month.selectedDays.contains(day));
                holder.getItemView().setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMonthDayClick(day);
                    }
                });
            }
            row.addView(holder.getItemView(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    /** Listener of a tap on a day of the month. */
    public interface OnMonthDayClickListener {
        void onMonthDayClick(Day day);
    }
}
