/*
 * Application class that the Tinker loader starts. It names the delegate class that holds the
 * app's startup code, which the loader builds by its name. Crash capture is set up in
 * attachBaseContext, before onCreate. onCreate then sets up a crash handler, the MMKV store,
 * activity lifecycle logging and a connectivity receiver. A stored debug flag can switch
 * ServerUrlManager off.
 */
package cn.telvobex;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import cn.telvobex.feparks.app.lifecycle.ActivityLifecycleLogger;
import cn.telvobex.support.crash.AppInitHelper;
import cn.telvobex.support.crash.CrashHandler;
import cn.telvobex.support.http.NetworkChangeReceiver;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ServerUrlManager;

import com.tencent.mmkv.MMKV;
import com.tencent.tinker.loader.app.TinkerApplication;

import xcrash.XCrash;

public class MyTinkerApplication extends TinkerApplication {

    private NetworkChangeReceiver networkChangeReceiver;
    /**
     * Null until onCreate runs.
     */
    public static MMKV mmkv;

    public MyTinkerApplication() {
        // The delegate name must match MyTinkerApplicationLike's full class name, because the
        // loader finds that class by this string.
        super(7, "cn.telvobex.MyTinkerApplicationLike",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }

    private void initNetworkChangeReceiver() {
        // Unregistering the old receiver first means a repeated call leaves only one receiver
        // registered.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
            networkChangeReceiver = null;
        }
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkChangeReceiver, filter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        XCrash.init(this);
        AppInitHelper.getInstance().init();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CrashHandler.getInstance().init(this);
        // initialize has to run before defaultMMKV.
        MMKV.initialize(this);
        mmkv = MMKV.defaultMMKV();
        registerActivityLifecycleCallbacks(new ActivityLifecycleLogger());
        initNetworkChangeReceiver();
        if (PreferenceHelper.getInstance().getBoolean("DEBUG_ZHUSIFU", false))
            ServerUrlManager.instance.setEnabled(false);
    }
}
