package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: a month (SCMonth) with its first day of the week (Calendar.SUNDAY or MONDAY) and the days
 * selected in it.
 */
public class g implements Parcelable {
    private final int year;
    private final int month;
    final int firstDayOfWeek;
    final List<Day> selectedDays = new ArrayList<>();

    public g(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int h() {
        return year;
    }

    public int g() {
        return month;
    }

    /** Sets the selected days (those of other months are ignored when shown). */
    public void a(List<Day> days) {
        selectedDays.clear();
        selectedDays.addAll(days);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(year);
        out.writeInt(month);
        out.writeInt(firstDayOfWeek);
        out.writeInt(selectedDays.size());
        for (Day day : selectedDays) {
            out.writeInt(day.getYear());
            out.writeInt(day.getMonth());
            out.writeInt(day.getDay());
        }
    }

    public static final Creator<g> CREATOR = new Creator<g>() {
        @Override
        public g createFromParcel(Parcel in) {
            g month = new g(in.readInt(), in.readInt(), in.readInt());
            for (int n = in.readInt(); n > 0; n--) {
                month.selectedDays.add(new Day(in.readInt(), in.readInt(), in.readInt()));
            }
            return month;
        }

        @Override
        public g[] newArray(int size) {
            return new g[size];
        }
    };
}
