package com.tmall.wireless.viewtracker.internal.a;

/**
 * Stand-in for viewtracker's global switches (Tmall view tracker, not served), under the
 * obfuscated name the app uses: b turns tracking on, g is set once the tracker is started.
 */
public class a_2 {
    public static boolean b;
    public static boolean g;
}
