package cn.telvobex.support.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates and times as the screens show and send them: "yyyy-MM-dd" days, "yyyy-MM" months,
 * "HH:mm" times, two-digit fields. The screens call some of these under several names.
 */
public final class DateUtils {
    private static final String DAY = "yyyy-MM-dd";
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private DateUtils() {
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static Date parse(String text, String pattern) throws ParseException {
        return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
    }

    private static Date daysFromNow(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static String getCurrentDate() {
        return format(new Date(), DAY);
    }

    public static String getCurrentDate(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatNow(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatToday(String pattern) {
        return format(new Date(), pattern);
    }

    public static String formatTomorrow(String pattern) {
        return format(daysFromNow(1), pattern);
    }

    public static String getToday() {
        return getCurrentDate();
    }

    public static String today() {
        return getCurrentDate();
    }

    public static String getDateString() {
        return getCurrentDate();
    }

    /**
     * Month and day of tomorrow, "MM-dd".
     */
    public static String getTomorrow() {
        return format(daysFromNow(1), "MM-dd");
    }

    public static String getTodayDate() {
        return format(new Date(), "MM月dd日");
    }

    public static String getTomorrowDate() {
        return format(daysFromNow(1), "MM月dd日");
    }

    public static String getYear() {
        return format(new Date(), "yyyy");
    }

    /** The year of a "MM-dd" date from today on: this year, or the next one when it falls before today. */
    public static String getYearOf(String monthDay) {
        int year = Integer.parseInt(getYear());
        return String.valueOf(monthDay.compareTo(formatToday("MM-dd")) < 0 ? year + 1 : year);
    }

    public static String getCurrentTime() {
        return format(new Date(), "HH:mm");
    }

    public static String getNowTime() {
        return format(new Date(), "HH:mm");
    }

    public static String getNowDateTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * Now to the millisecond, digits only, for names that must not repeat.
     */
    public static String getCurrentTimeString() {
        return format(new Date(), "yyyyMMddHHmmssSSS");
    }

    public static String getTimeStamp() {
        return format(new Date(), "yyyyMMdd_HHmmss");
    }

    public static String padZero(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public static String padTwoDigits(int value) {
        return padZero(value);
    }

    public static String formatTwoDigits(int value) {
        return padZero(value);
    }

    /**
     * "周一" ... "周日".
     */
    public static String getWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * The month months away from this one (negative for earlier ones), "yyyy-MM".
     */
    public static String subMonth(int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, months);
        return format(calendar.getTime(), "yyyy-MM");
    }

    /**
     * This month and the count - 1 before it, newest first, "yyyy-MM".
     */
    public static List<String> getRecentMonths(int count) {
        List<String> months = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            months.add(subMonth(-i));
        }
        return months;
    }

    /**
     * The five years on either side of year, in order.
     */
    public static List<String> getYearList(int year) {
        List<String> years = new ArrayList<>();
        for (int y = year - 5; y <= year + 5; y++) {
            years.add(String.valueOf(y));
        }
        return years;
    }

    /**
     * 0 before noon, 1 in the afternoon, 2 from six in the evening.
     */
    public static int getDefaultTab() {
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hour < 12 ? 0 : hour < 18 ? 1 : 2;
    }

    /**
     * Nights between two "yyyy-MM-dd" days; 0 when either can't be read.
     */
    public static long daysBetween(String start, String end) {
        try {
            return TimeUnit.MILLISECONDS.toDays(parse(end, DAY).getTime() - parse(start, DAY).getTime());
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * -1, 0 or 1 as day a ("yyyy-MM-dd") is before, on or after day b; 0 when either can't be read.
     */
    public static int compareDate(String a, String b) {
        try {
            return Integer.signum(parse(a, DAY).compareTo(parse(b, DAY)));
        } catch (ParseException e) {
            return 0;
        }
    }

    public static boolean isAfter(String a, String b, String pattern) {
        try {
            return parse(a, pattern).after(parse(b, pattern));
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isBefore(String a, String b, String pattern) {
        try {
            return parse(a, pattern).before(parse(b, pattern));
        } catch (ParseException e) {
            return false;
        }
    }

    public static boolean isCurrentTimeBetween(String start, String end, String pattern) {
        try {
            Date now = new Date();
            return !now.before(parse(start, pattern)) && now.before(parse(end, pattern));
        } catch (ParseException e) {
            return false;
        }
    }

    /**
     * A "yyyy-MM-dd" day as "MM月dd日"; "" when it can't be read.
     */
    public static String formatDate(String day) {
        try {
            return format(parse(day, DAY), "MM月dd日");
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * A time in milliseconds (as text) in the given pattern; other text is returned unchanged.
     */
    public static String formatDate(String millis, String pattern) {
        try {
            return format(new Date(Long.parseLong(millis)), pattern);
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    /**
     * Text in the given pattern as milliseconds; 0 when it can't be read.
     */
    public static long parseDate(String text, String pattern) {
        try {
            return parse(text, pattern).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * A form's date pattern ("YYYY-MM-DD HH:mm") in Java's letters ("yyyy-MM-dd HH:mm").
     */
    public static String convertFormat(String pattern) {
        return pattern == null ? null : pattern.replace("YYYY", "yyyy").replace("DD", "dd");
    }

    /**
     * Seconds as "m分s秒", or "s秒" under a minute.
     */
    public static String formatDuration(long seconds) {
        return seconds >= 60 ? seconds / 60 + "分" + (seconds % 60 > 0 ? seconds % 60 + "秒" : "") : seconds + "秒";
    }

    /**
     * The same for seconds given as text, as the server sends them; unreadable text counts as 0.
     */
    public static String formatDuration(String seconds) {
        return formatDuration(StringUtils.parseIntSafe(seconds));
    }
}
