package com.tmall.wireless.viewtracker.manager;

import android.app.Application;

import com.tmall.wireless.viewtracker.api.IDataCommit;

/**
 * Stand-in for viewtracker's TrackerManager (Tmall view tracker, not served): it keeps the commit
 * hook and the switches, and tracks no views (analytics).
 */
public class TrackerManager {
    private static final TrackerManager INSTANCE = new TrackerManager();
    private IDataCommit dataCommit;

    public static TrackerManager getInstance() {
        return INSTANCE;
    }

    public void setDataCommit(IDataCommit commit) {
        this.dataCommit = commit;
    }

    /** Initialises tracking for the application (click tracking, exposure tracking, log). */
    public void init(Application application, boolean trackClick, boolean trackExposure, boolean log) {
    }
}
