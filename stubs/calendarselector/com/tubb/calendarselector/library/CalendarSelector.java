package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): the selector over a list
 * of months. Mode 0 selects many single days (DaysSelectListener), mode 1 a from-to range
 * (RangeSelectListener). Month views joined to it by bind show and change its selection.
 */
public class CalendarSelector implements Parcelable {
    private final List<Month> months;
    private final int mode;
    private final List<Day> selected = new ArrayList<>();
    private final List<MonthView> views = new ArrayList<>();
    private DaysSelectListener daysListener;
    private RangeSelectListener rangeListener;
    private Day start;

    public CalendarSelector(List<Month> months, int mode) {
        this.months = months;
        this.mode = mode;
    }

    public void setDaysSelectListener(DaysSelectListener listener) {
        this.daysListener = listener;
    }

    public void setRangeSelectListener(RangeSelectListener listener) {
        this.rangeListener = listener;
    }

    /** Selects a day without asking the listener. */
    public void selectDay(Day day) {
        if (!selected.contains(day)) {
            selected.add(day);
            refresh();
        }
    }

    /**
     * Joins a month view to this selector: its taps go to the selector, which marks the selection.
     */
    public void bind(MonthView view) {
        if (!views.contains(view)) {
            views.add(view);
        }
        view.selector = this;
        view.setMonthDayClickListener(this::onDayClick);
        refresh();
    }

    void unselect(Day day) {
        if (selected.remove(day)) {
            refresh();
        }
    }

    private void onDayClick(Day day) {
        if (mode == 0) {
            if (selected.remove(day)) {
                refresh();
            } else if (daysListener == null || !daysListener.onInterceptSelect(new ArrayList<>(selected), day)) {
                selected.add(day);
                refresh();
            } else {
                return;
            }
            if (daysListener != null) {
                daysListener.onDaysSelected(new ArrayList<>(selected));
            }
            return;
        }
        if (start == null || selected.size() > 1 || DateHelper.countDays(start.getYear(), start.getMonth(), start.getDay(), day.getYear(), day.getMonth(), day.getDay()) < 1) {
            if (rangeListener != null && rangeListener.onInterceptSelect(day)) {
                return;
            }
            start = day;
            selected.clear();
            selected.add(day);
            refresh();
            if (rangeListener != null) {
                rangeListener.onStartSelected(day);
            }
            return;
        }
        if (rangeListener != null && rangeListener.onInterceptSelect(start, day)) {
            return;
        }
        selected.clear();
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendar.clear();
        calendar.set(start.getYear(), start.getMonth() - 1, start.getDay());
        for (int n = DateHelper.countDays(start.getYear(), start.getMonth(), start.getDay(), day.getYear(), day.getMonth(), day.getDay()); n > 0; n--) {
            selected.add(new Day(calendar.get(java.util.Calendar.YEAR), calendar.get(java.util.Calendar.MONTH) + 1,
                    calendar.get(java.util.Calendar.DAY_OF_MONTH)));
            calendar.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        refresh();
        if (rangeListener != null) {
            rangeListener.onRangeSelected(start, day);
        }
    }

    private void refresh() {
        for (Month month : months) {
            month.setSelectedDays(selected);
        }
        for (MonthView view : views) {
            if (view.month() != null && !months.contains(view.month())) {
                view.month().setSelectedDays(selected);
            }
            view.refresh();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeTypedList(months);
        out.writeInt(mode);
    }

    public static final Creator<CalendarSelector> CREATOR = new Creator<CalendarSelector>() {
        @Override
        public CalendarSelector createFromParcel(Parcel in) {
            return new CalendarSelector(in.createTypedArrayList(Month.CREATOR), in.readInt());
        }

        @Override
        public CalendarSelector[] newArray(int size) {
            return new CalendarSelector[size];
        }
    };
}
