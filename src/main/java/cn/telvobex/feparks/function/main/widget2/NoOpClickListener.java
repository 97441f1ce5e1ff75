/*
 * Dialog button listener whose onClick does nothing; one static INSTANCE is shared wherever a
 * button needs a listener but no action.
 */
package cn.telvobex.feparks.function.main.widget2;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    @Override
    public final void onClick( DialogInterface dialog, int which) {
    }

    NoOpClickListener() {
    }

    static {
        NoOpClickListener instance = new NoOpClickListener();
        INSTANCE = instance;
    }
}
