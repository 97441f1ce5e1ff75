package com.tubb.calendarselector.library;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): a day; the month is
 * 1-based.
 */
public class Day {
    private final int year;
    private final int month;
    private final int day;

    public Day(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Day && ((Day) o).year == year && ((Day) o).month == month && ((Day) o).day == day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }

    @Override
    public String toString() {
        return year + "-" + month + "-" + day;
    }
}
