package com.tubb.calendarselector.library;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): a month with its first
 * day of the week (Calendar.SUNDAY or MONDAY) and the days selected in it.
 */
public class Month implements Parcelable {
    private final int year;
    private final int month;
    final int firstDayOfWeek;
    final List<Day> selectedDays = new ArrayList<>();

    public Month(int year, int month, int firstDayOfWeek) {
        this.year = year;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    /** Sets the selected days (those of other months are ignored when shown). */
    public void setSelectedDays(List<Day> days) {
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

    public static final Creator<Month> CREATOR = new Creator<Month>() {
        @Override
        public Month createFromParcel(Parcel in) {
            Month month = new Month(in.readInt(), in.readInt(), in.readInt());
            for (int n = in.readInt(); n > 0; n--) {
                month.selectedDays.add(new Day(in.readInt(), in.readInt(), in.readInt()));
            }
            return month;
        }

        @Override
        public Month[] newArray(int size) {
            return new Month[size];
        }
    };
}
