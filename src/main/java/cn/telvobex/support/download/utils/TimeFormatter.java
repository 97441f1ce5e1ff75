package cn.telvobex.support.download.utils;

/**
 * Play times of the attachment player as m:ss.
 */
public class TimeFormatter {

    public static String format(long seconds) {
        long s = Math.max(0, seconds);
        return String.format(java.util.Locale.US, "%d:%02d", s / 60, s % 60);
    }
}
