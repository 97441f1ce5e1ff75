package cn.telvobex.support.crash;

import android.util.Log;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Start-up crash guard, run once as the process starts: an RxJava error that no subscriber can
 * take any more (a request answered after its screen closed) is logged instead of ending the app.
 */
public class AppInitHelper {
    private static final AppInitHelper instance = new AppInitHelper();
    private boolean initialized;

    private AppInitHelper() {
    }

    public static AppInitHelper getInstance() {
        return instance;
    }

    public synchronized void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        RxJavaPlugins.setErrorHandler(e -> Log.e("AppInitHelper", "undeliverable error", e));
    }
}
