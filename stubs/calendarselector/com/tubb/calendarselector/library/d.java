package com.tubb.calendarselector.library;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: a day (FullDay); the month is 1-based.
 */
public class d {
    private final int year;
    private final int month;
    private final int day;

    public d(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int a() {
        return year;
    }

    public int b() {
        return month;
    }

    public int c() {
        return day;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d && ((d) o).year == year && ((d) o).month == month && ((d) o).day == day;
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
