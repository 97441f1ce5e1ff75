/*
 * Switches the API server base URL at runtime and keeps the choice in preferences. All state is
 * static, so the single instance and its Companion alias share it.
 */
package cn.telvobex.support.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.preference.PreferenceHelper;

public final class ServerUrlManager {
    private static boolean enabled;
    /**
     * Captured once, when this class is initialised, so later setServerUrl calls that overwrite
     * httpsBaseUrl do not change this fallback.
     */
    private static String defaultServerUrl = HttpApiManager.httpsBaseUrl;
    private static String currentUrl = HttpApiManager.httpsBaseUrl;

    public static final ServerUrlManager instance = new ServerUrlManager();
    // The name that some callers use for instance.
    public static final ServerUrlManager Companion = instance;

    private ServerUrlManager() {

    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setEnabled(boolean enabled) {
        ServerUrlManager.enabled = enabled;
    }

    public final boolean setServerUrl(String serverUrl) {
        if (!TextUtils.isEmpty(serverUrl)) {
            Log.e("tag--", "serverUrl = " + serverUrl);
            // All four base-URL fields get the same value, and the APIs and Retrofit client are
            // reset only after the fields change, so the resets see the new URL.
            HttpApiManager.httpBaseUrl = serverUrl;
            HttpApiManager.httpsBaseUrl = serverUrl;
            HttpApiManager.debugHttpUrl = serverUrl;
            HttpApiManager.debugHttpsUrl = serverUrl;
            HttpApiManager.resetApis();
            RetrofitClient.getInstance().reset();
            PreferenceHelper.getInstance().putString("SERVER_URL", serverUrl);
            return true;
        } else {
            // An empty URL clears the stored value and returns false, but leaves the current base
            // URLs unchanged.
            PreferenceHelper.getInstance().putString("SERVER_URL", "");
            return false;
        }
    }

    public final void loadDebugUrl() {
        String testUrl = PreferenceHelper.getInstance().getString("debug_url", "");
        Log.e("tag--", "testUrl = " + testUrl);
        // With no saved debug_url, the default URL is applied again.
        setServerUrl(TextUtils.isEmpty(testUrl) ? defaultServerUrl : testUrl);
    }
}
