package com.xys.libzxing.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served): the inactivity timer that closes the
 * scanner after five idle minutes.
 */
public class InactivityTimer {
    private static final long DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = activity::finish;
    }

    /** Something happened: the countdown starts again. */
    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, DELAY_MS);
    }

    /** Paused: no countdown. */
    public void onPause() {
        handler.removeCallbacks(finish);
    }

    /** Resumed: the countdown starts. */
    public void onResume() {
        onActivity();
    }

    /** Shut down. */
    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
