package com.xys.libzxing.zxing.d;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served), obfuscated name the app uses: the
 * inactivity timer (InactivityTimer) that closes the scanner after five idle minutes.
 */
public class c {
    private static final long DELAY_MS = 5 * 60 * 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public c(final Activity activity) {
        finish = activity::finish;
    }

    /** Something happened: the countdown starts again. */
    public void a() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, DELAY_MS);
    }

    /** Paused: no countdown. */
    public void b() {
        handler.removeCallbacks(finish);
    }

    /** Resumed: the countdown starts. */
    public void c() {
        a();
    }

    /** Shut down. */
    public void d() {
        handler.removeCallbacks(finish);
    }
}
