package cn.telvobex.feparks.function.main.utils;

/**
 * Time of the last WidgetEventMapper launch, so that repeated clicks within 500 ms are ignored.
 */
public final class ClickGuard {
    private static long lastClickTime;

    private ClickGuard() {
    }

    public static long getLastClickTime() {
        return lastClickTime;
    }

    public static void setLastClickTime(long time) {
        lastClickTime = time;
    }
}
