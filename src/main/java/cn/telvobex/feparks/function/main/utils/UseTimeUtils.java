package cn.telvobex.feparks.function.main.utils;

/**
 * Called by TrackerService when a single report ends: the reported use time is spent.
 */
public final class UseTimeUtils {
    private UseTimeUtils() {
    }

    public static void onReportFinished() {
        UseTimeHelper.setUseTime(0L);
    }
}
