package cn.telvobex.support.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Holds the application context given at start-up and the activities that are alive, newest last,
 * so that code without a context of its own can reach them.
 */
public final class Utils {
    private static Application app;
    static final LinkedList<Activity> activities = new LinkedList<>();

    private Utils() {
    }

    public static void init(Context context) {
        // one Application a process; a test host may start a new one, which replaces the old
        if (app == context.getApplicationContext()) {
            return;
        }
        app = (Application) context.getApplicationContext();
        activities.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.remove(activity);
                activities.addLast(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // the resumed activity is the top one
                activities.remove(activity);
                activities.addLast(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Application getApp() {
        return app;
    }

    /**
     * The most recently created or resumed activity that is still alive, or null.
     */
    public static Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.getLast();
    }
}
