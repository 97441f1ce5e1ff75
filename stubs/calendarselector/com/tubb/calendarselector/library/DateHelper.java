package com.tubb.calendarselector.library;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): date helpers; months are
 * 1-based.
 */
public class DateHelper {
    /** Today's day of the month. */
    public static int currentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /** This month, 1 to 12. */
    public static int currentMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /** This year. */
    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Days from the first date to the second, both counted: 1 for the same day, 0 or less when the
     * second is earlier.
     */
    public static int countDays(int year1, int month1, int day1, int year2, int month2, int day2) {
        long days = (utcMillis(year2, month2, day2) - utcMillis(year1, month1, day1)) / 86400000L;
        return (int) days + 1;
    }

    private static long utcMillis(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
        calendar.clear();
        calendar.set(year, month - 1, day);
        return calendar.getTimeInMillis();
    }

    /**
     * The months from year1/month1 to year2/month2, both included, weeks starting on
     * firstDayOfWeek.
     */
    public static List<Month> monthsBetween(int year1, int month1, int year2, int month2, int firstDayOfWeek) {
        List<Month> months = new ArrayList<>();
        for (int y = year1, m = month1; y < year2 || (y == year2 && m <= month2); ) {
            months.add(new Month(y, m, firstDayOfWeek));
            if (++m > 12) {
                m = 1;
                y++;
            }
        }
        return months;
    }

    /** The months from year1/month1 to year2/month2, both included, weeks starting on Sunday. */
    public static List<Month> monthsBetween(int year1, int month1, int year2, int month2) {
        return monthsBetween(year1, month1, year2, month2, Calendar.SUNDAY);
    }
}
