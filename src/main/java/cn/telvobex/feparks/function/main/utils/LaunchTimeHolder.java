package cn.telvobex.feparks.function.main.utils;

/**
 * Time of the last launch-image request, shared by every fragment so that one LaunchEvent sends
 * one request (see BaseFragment).
 */
public final class LaunchTimeHolder {
    private static long lastTime;

    private LaunchTimeHolder() {
    }

    public static long getLastTime() {
        return lastTime;
    }

    public static void setLastTime(long time) {
        lastTime = time;
    }
}
