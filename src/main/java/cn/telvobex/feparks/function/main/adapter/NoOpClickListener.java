/*
 * Dialog click listener whose onClick does nothing. The single static INSTANCE serves buttons that
 * need no action.
 */
package cn.telvobex.feparks.function.main.adapter;

import android.content.DialogInterface;

final class NoOpClickListener implements DialogInterface.OnClickListener {
    public static final NoOpClickListener INSTANCE;

    public final void onClick(DialogInterface dialog, int which) {
    }

    static {
        INSTANCE = new NoOpClickListener();
    }
}
