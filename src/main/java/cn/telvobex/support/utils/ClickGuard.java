/*
 * Throttles taps for the whole app: isFastClick reports true for any call within 200 ms of the
 * last accepted call, and all callers share one timestamp.
 */
package cn.telvobex.support.utils;

/**
 * 统一的快速点击保护，200ms内只允许一次操作。
 */
public class ClickGuard {

    private static long lastClickTime = 0L;

    /**
     * 返回 true 表示这次点击被拦截（过于频繁）。
     */
    public static boolean isFastClick() {
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 200) {
            return true;
        }
        lastClickTime = current;
        return false;
    }
}
