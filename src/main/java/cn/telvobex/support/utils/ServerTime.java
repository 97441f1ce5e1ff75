/*
 * Keeps a local clock that follows the server. setServerTime stores the server's time string, and
 * tickServerTime, called once a second, parses that string again after each update and otherwise
 * adds one second to the held Date. getServerDate returns that Date, which stays null until the
 * first tick. The remaining helpers format and parse dates in GMT+8 and turn a gap in milliseconds
 * into short text: either months, or days, hours, minutes and seconds.
 */
package cn.telvobex.support.utils;

import android.text.TextUtils;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

// 一些时间函数
public final class ServerTime {
    private final static String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * A single mutable Date that each tick advances in place; getServerDate hands out this same
     * object.
     */
    private static Date serverDate;

    private static String serverTimeString;

    /**
     * Set by setServerTime and cleared by the next tick, so each new server string is parsed only
     * once.
     */
    private static boolean timeStringUpdated;

    /**
     * Returns toDate minus fromDate in milliseconds, or 0 if either date is null; a positive
     * result means toDate is later.
     */
    public static final long millisBetween(Date fromDate, Date toDate) {
        if (toDate == null || fromDate == null) {
            return 0;
        }

        return toDate.getTime() - fromDate.getTime();
    }

    /**
     * Negative values get the suffix meaning "after", and zero or positive values get the suffix
     * meaning "before".
     */
    private static final String directionSuffix(long millis) {
        if (millis < 0) {
            return "后";
        } else {
            return "前";
        }
    }

    public static final String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        return sdf.format(date);
    }

    /**
     * Returns empty for a gap of zero or less. If the calendar years differ and the gap is at
     * least 30 days, it returns the difference in calendar months. Otherwise a gap under 30 days
     * is split into days, hours, minutes and seconds, and a gap of 30 days or more becomes
     * dayNumber/30 months. Example: 90061000 ms is 1 day, 1 hour, 1 minute and 1 second, giving
     * 1天1小时01分01秒.
     */
    public static final String formatTimeDifference(Date currentTime, Date firstTime, long millis) {
        //用 Calendar 进行计算
        Log.i("dataTime","之前时间："+formatDate(firstTime));
        Log.i("dataTime","当前时间："+formatDate(currentTime));
        if (millis <= 0) {
            return "";
        }

        Calendar calendar1 = getCalendar(currentTime);
        Calendar calendar2 = getCalendar(firstTime);

        long yearNumber = (calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR));
        long monthNumber = (calendar1.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH));
        if (yearNumber != 0 && millis / 1000 / 60 / 60 / 24 >= 30) {
            long totalmonth = yearNumber * 12 + monthNumber;
            return String.valueOf(Math.abs(totalmonth)) + "月" + directionSuffix(totalmonth);
        } else {
            long dayNumber = millis / 1000 / 60 / 60 / 24;
            if (dayNumber < 30 && dayNumber > -30) {
                int sign = Long.signum(dayNumber);
                // Each smaller unit is taken from what remains after the larger units, so minutes
                // and seconds stay between 0 and 59.
                long hourNumber = (millis - dayNumber * 1000 * 60 * 60 * 24) / 1000 / 60 / 60;
                long minuteNumber = (millis - dayNumber * 1000 * 60 * 60 * 24 - hourNumber * 1000 * 60 * 60) / 1000 / 60;
                long secondNumber = millis / 1000 - dayNumber * 60 * 60 * 24 - hourNumber * 60 * 60 - minuteNumber * 60;
                Log.i("dataTime",
                        "->>>time" + yearNumber + "年" + monthNumber + "月" + dayNumber + "天" + hourNumber + "小时" + minuteNumber + "分" + secondNumber + "秒");
                String minuteNumberString = "";
                String secondNumberString = "";
                // Minutes and seconds are padded to two digits, while a zero day or zero hour
                // count is left out entirely.
                if (minuteNumber < 10) {
                    minuteNumberString = "0" + minuteNumber;
                } else {
                    minuteNumberString = "" + minuteNumber;
                }
                if (secondNumber < 10) {
                    secondNumberString = "0" + secondNumber;
                } else {
                    secondNumberString = "" + secondNumber;
                }
                String dayString = "";
                String hourString = "";
                if (dayNumber > 0) {
                    dayString = String.valueOf(Math.abs(dayNumber)) + "天";
                } else {
                    dayString = "";
                }
                if (hourNumber > 0) {
                    hourString = String.valueOf(Math.abs(hourNumber)) + "小时";
                } else {
                    hourString = "";
                }

                return dayString
                        + hourString
                        + minuteNumberString + "分"
                        + secondNumberString + "秒";
            }else {
                // Uses integer division, so 45 days gives 1 month.
                long totalmonth = dayNumber/30;
                return String.valueOf(Math.abs(totalmonth)) + "月" + directionSuffix(totalmonth);
            }
        }

    }

    public synchronized static final void tickServerTime() {
        // Parses again on the first tick or after a new server string, placing the clock one
        // second past the parsed time; otherwise it just adds one second.
        if (serverDate == null || timeStringUpdated) {
            Log.i("dataTime","服务器时间前："+serverTimeString);
            Log.i("dataTime","服务器时间："+formatDate(parseServerTime()));
            serverDate = new Date(parseServerTime().getTime() + 1000);
            timeStringUpdated = false;
        } else {
            if (serverDate != null) {
                serverDate.setTime(serverDate.getTime() + 1000);
            }
        }
    }

    private static final Date parseServerTime() {
        if (TextUtils.isEmpty(serverTimeString)) {
            // Falls back to the device clock when no server string is set or the string cannot be
            // parsed.
            return new Date();
        }
        // Expects an HTTP-date style string with English day and month names, for example a Date
        // response header.
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH);
        try {
            format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
            Date date = format.parse(serverTimeString);
            return date == null ? new Date() : date;
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    public synchronized static final Date getServerDate() {
        return serverDate;
    }

    public synchronized static final void setServerTime(String serverTime) {
        serverTimeString = serverTime;
        timeStringUpdated = true;
    }

    private static final Calendar getCalendar(Date date) {
        final Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss as GMT+8; on failure it logs the error and returns the current
     * time instead of null.
     */
    public static final Date parseDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        try {
            return sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new Date();
    }
}
