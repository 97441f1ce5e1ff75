package com.tbruyelle.a;

import android.app.Activity;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Stand-in for RxPermissions (not served) under the obfuscated name some callers use; it is the
 * same class as {@link RxPermissions}.
 */
public class b_2 extends RxPermissions {
    public b_2(Activity activity) {
        super(activity);
    }
}
