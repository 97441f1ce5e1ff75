package cn.telvobex.feparks.function.main.utils;

/**
 * Holds the app's use time (the splash sets it when tracking is on) that the "useTime" exposure
 * event reports. Written from its callers.
 */
public final class UseTimeHelper {
    private static long useTime;

    private UseTimeHelper() {
    }

    public static void setUseTime(long time) {
        useTime = time;
    }

    public static long getExposureData() {
        return useTime;
    }
}
