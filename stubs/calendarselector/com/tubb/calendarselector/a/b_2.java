package com.tubb.calendarselector.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: makes the day cells of a month view.
 */
public abstract class b_2 {
    protected final LayoutInflater b;

    public b_2(Context context) {
        this.b = LayoutInflater.from(context);
    }

    public abstract a_2 a(ViewGroup parent);
}
