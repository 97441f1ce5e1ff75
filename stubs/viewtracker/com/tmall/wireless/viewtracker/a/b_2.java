package com.tmall.wireless.viewtracker.a;

import android.app.Application;

import com.tmall.wireless.viewtracker.api.IDataCommit;

/**
 * Stand-in for viewtracker's TrackerManager (Tmall view tracker, not served), under the obfuscated
 * name the app uses: it keeps the commit hook and the switches, and tracks no views (analytics).
 */
public class b_2 {
    private static final b_2 INSTANCE = new b_2();
    private IDataCommit dataCommit;

    public static b_2 a() {
        return INSTANCE;
    }

    public void a(IDataCommit commit) {
        this.dataCommit = commit;
    }

    /** Initialises tracking for the application (click tracking, exposure tracking, log). */
    public void a(Application application, boolean trackClick, boolean trackExposure, boolean log) {
    }
}
