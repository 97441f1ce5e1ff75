/*
 * Writes one debug log line for each activity lifecycle callback, made of the activity's simple
 * class name and the step, so the log shows the order in which screens are created, shown, hidden,
 * saved and destroyed. Each callback only forwards a fixed step word to the shared log helper, and
 * nothing is kept between calls.
 */
package cn.telvobex.feparks.app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

/**
 * Registered by MyTinkerApplication: logs each activity's lifecycle step under the tag
 * "ActivityLifecycle".
 */
public class ActivityLifecycleLogger implements Application.ActivityLifecycleCallbacks {
    private static final String TAG = "ActivityLifecycle";

    /**
     * Uses getSimpleName, so two activities with the same simple name in different packages log
     * identically; for example a created MainActivity logs "MainActivity created".
     */
    private void log(Activity activity, String step) {
        Log.d(TAG, activity.getClass().getSimpleName() + " " + step);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        log(activity, "created");
    }

    @Override
    public void onActivityStarted(Activity activity) {
        log(activity, "started");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        log(activity, "resumed");
    }

    @Override
    public void onActivityPaused(Activity activity) {
        log(activity, "paused");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        log(activity, "stopped");
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        log(activity, "saving state");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        log(activity, "destroyed");
    }
}
