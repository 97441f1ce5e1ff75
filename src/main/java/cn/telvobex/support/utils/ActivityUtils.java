package cn.telvobex.support.utils;

import android.app.Activity;

import java.util.ArrayList;

/**
 * Finds and finishes the live activities that {@link Utils} tracks.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static boolean isActivityOnTop(Class<? extends Activity> cls) {
        Activity top = Utils.getTopActivity();
        return top != null && top.getClass() == cls;
    }

    public static Activity getTopActivity() {
        return Utils.getTopActivity();
    }

    public static Activity getCurrentActivity() {
        return Utils.getTopActivity();
    }

    /**
     * Finishes the live activities of the given class.
     */
    public static void finishActivity(Class<? extends Activity> cls) {
        for (Activity activity : new ArrayList<>(Utils.activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static void finishAll() {
        finishAllExcept(null);
    }

    public static void finishAllActivities() {
        finishAllExcept(null);
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    public static void finishAllExcept(Class<? extends Activity> keep) {
        for (Activity activity : new ArrayList<>(Utils.activities)) {
            if (activity.getClass() != keep) {
                activity.finish();
            }
        }
    }

    /**
     * Leaves only the activities of the given class on the stack.
     */
    public static void clearActivityStack(Class<? extends Activity> keep) {
        finishAllExcept(keep);
    }
}
