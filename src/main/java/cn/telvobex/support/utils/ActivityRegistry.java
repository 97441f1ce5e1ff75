/*
 * Static registry that maps tags to live activities, so that a screen can be finished by its tag
 * from elsewhere.
 */
package cn.telvobex.support.utils;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 用于存储activity的工具类
 */
public class ActivityRegistry {

    /**
     * Holds one activity per tag, so registering again under a tag replaces the earlier activity.
     */
    private static Map<String, Activity> activities = new HashMap<>();

    public static void register(Activity activity, String actTag) {
        activities.put(actTag, activity);
    }

    public static void unregister(Activity activity) {
        // Removes through the values view, so the entry holding this activity is dropped whatever
        // its tag.
        activities.values().remove(activity);
    }

    public static void finishByTag(String actTag) {
        Set<String> set = activities.keySet();
        if (set.size() > 0) {
            for (String str: set) {
                if (actTag.equals(str)) {
                    activities.get(str).finish();
                }
            }
        }
    }

}
