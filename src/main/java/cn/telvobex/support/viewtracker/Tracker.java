/*
 * Holds process-wide tracker settings as static fields behind the INSTANCE singleton: the
 * reporting mode, RELEASE by default, and a timeout in milliseconds, 3000 by default.
 * TrackerService reads the mode to choose between batching and immediate posting, and uses the
 * timeout for its OkHttp client.
 */
package cn.telvobex.support.viewtracker;

import kotlin.jvm.internal.Intrinsics;

import cn.telvobex.support.viewtracker.data.TrackerMode;

public final class Tracker {

    public static final Tracker INSTANCE = new Tracker();
    private static long timeoutDuration = 3000;
    private static TrackerMode mode = TrackerMode.RELEASE;

    private Tracker() {
    }

    public final TrackerMode getMode$app_release() {
        return mode;
    }

    public final long getTimeoutDuration$app_release() {
        return timeoutDuration;
    }

    public final void setMode(TrackerMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "mode");
        Tracker.mode = mode;
    }

    public final void setMode$app_release(TrackerMode mode) {
        Intrinsics.checkParameterIsNotNull(mode, "<set-?>");
        Tracker.mode = mode;
    }

    public final void setTimeoutDuration$app_release(long timeoutDuration) {
        Tracker.timeoutDuration = timeoutDuration;
    }
}
