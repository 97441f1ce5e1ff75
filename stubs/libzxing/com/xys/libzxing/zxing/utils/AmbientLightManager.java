package com.xys.libzxing.zxing.utils;

import android.content.Context;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served): the ambient light watcher that turns the
 * torch on in the dark; no light sensor here.
 */
public class AmbientLightManager {
    public AmbientLightManager(Context context) {
    }

    public void start() {
    }

    public void close() {
    }
}
