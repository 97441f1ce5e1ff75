package com.kwad.sdk.api;

import android.content.Context;

/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): the SDK entry; ads can't be had, so
 * every load reports an error.
 */
public class KsAdSDK {
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();

    public static boolean init(Context context, SdkConfig config) {
        return true;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
