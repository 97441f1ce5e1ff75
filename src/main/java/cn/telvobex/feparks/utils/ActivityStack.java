/*
 * Process-wide singleton around a static Stack of activities, which getActivityStack exposes for
 * callers to fill and read.
 */
package cn.telvobex.feparks.utils;

import android.app.Activity;

import cn.telvobex.feparks.function.main.PersonalHomePageActivity;

import java.util.Stack;

public final class ActivityStack {
    public static final ActivityStack INSTANCE = new ActivityStack();
    private final static Stack<Activity> activityStack = new Stack<>();

    private ActivityStack() {
    }

    public final Stack<Activity> getActivityStack() {
        return activityStack;
    }

    /**
     * Finishes every entry except PersonalHomePageActivity and null entries; the stack itself is
     * left unchanged.
     */
    public final void finishActivities() {
        for (Activity activity : activityStack) {
            if (!(activity instanceof PersonalHomePageActivity)
                    && activity != null) {
                activity.finish();
            }
        }
    }
}
