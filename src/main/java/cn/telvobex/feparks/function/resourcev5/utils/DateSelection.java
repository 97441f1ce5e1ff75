package cn.telvobex.feparks.function.resourcev5.utils;

import com.tubb.calendarselector.library.Day;

/** The start and end days of the range being chosen on the date-range calendar. */
public class DateSelection {
    public static Day startDay;
    public static Day endDay;
}
