package cn.telvobex.support.utils;

/**
 * Month arithmetic of {@link DateUtils} under the name the receipt history imports.
 */
public final class DateTimeUtils {
    private DateTimeUtils() {
    }

    public static String subMonth(int months) {
        return DateUtils.subMonth(months);
    }

    public static String getNowYearMonth() {
        return DateUtils.subMonth(0);
    }
}
