package com.xys.libzxing.zxing.d;

import android.content.Context;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served), obfuscated name the app uses: the ambient
 * light watcher (AmbientLightManager) that turns the torch on in the dark; no light sensor here.
 */
public class a_2 {
    public a_2(Context context) {
    }

    public void a() {
    }

    public void close() {
    }
}
