/*
 * Every method here has an empty body, so nothing is recorded or sent, unlike the real SDK.
 */
package com.baidu.mobstat;

import android.content.Context;

/** Stand-in for Baidu Mobile Statistics' StatService (mtj-sdk, not served): analytics, no-ops. */
public class StatService {
    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEvent(Context context, String eventId, String label, int acc) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void autoTrace(Context context, boolean autoTrace, boolean autoTrack) {
    }

    public static void setFeedTrack(MtjConfig.FeedTrackStrategy strategy) {
    }
}
