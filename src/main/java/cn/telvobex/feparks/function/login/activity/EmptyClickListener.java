/*
 * Shared click listener that does nothing, so a view takes taps without acting on them.
 */
package cn.telvobex.feparks.function.login.activity;

import android.view.View;

final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE = new EmptyClickListener();

    @Override
    public final void onClick(View v) {
        // Intentionally empty method
    }
}
