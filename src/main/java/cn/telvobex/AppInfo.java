/*
 * Exposes application-wide values held statically by MyTinkerApplicationLike through static
 * getters, along with a fixed platform name string.
 */
package cn.telvobex;

import android.content.Context;

import cn.telvobex.support.cache.CacheStore;

public class AppInfo {
    public AppInfo() {
    }

    /**
     * Fails fast with a NullPointerException carrying a message when the application's cache is
     * unset, instead of returning null.
     */
    public static CacheStore getCache() throws NullPointerException {
        if (MyTinkerApplicationLike.getCache() == null) {
            throw new NullPointerException("Cache is null");
        } else {
            return MyTinkerApplicationLike.getCache();
        }
    }

    public static int getVersionCode() {
        return MyTinkerApplicationLike.VERSION_CODE;
    }

    public static String getVersionName() {
        return MyTinkerApplicationLike.VERSION_NAME;
    }

    public static String getPlatformName() {
        return "ANDROID";
    }

    public static String getDeviceToken() {
        return MyTinkerApplicationLike.DEVICE_TOKEN;
    }

    public static Context getContext() {
        return MyTinkerApplicationLike.getContext();
    }
}
