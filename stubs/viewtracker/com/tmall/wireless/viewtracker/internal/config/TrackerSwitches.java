package com.tmall.wireless.viewtracker.internal.config;

/**
 * Stand-in for viewtracker's global switches (Tmall view tracker, not served): trackingOn turns
 * tracking on, trackerStarted is set once the tracker is started.
 */
public class TrackerSwitches {
    public static boolean trackingOn;
    public static boolean trackerStarted;
}
