package xcrash;

import android.content.Context;

/**
 * Stand-in for xCrash (com.iqiyi.xcrash), whose native crash capture can't load on the JVM:
 * init does nothing and reports success (0).
 */
public final class XCrash {
    private XCrash() {
    }

    public static int init(Context context) {
        return 0;
    }
}
