/*
 * Click listener that calls onSingleClick only if more than 1000 ms of uptime have passed since
 * the previous click, counting clicks that were swallowed.
 */
package cn.telvobex.support.component;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long currentTimestamp = SystemClock.uptimeMillis();
        long elapsedTime = currentTimestamp - lastClickTime;
        lastClickTime = currentTimestamp;
        if (elapsedTime <= 1000) {
            return;
        }
        onSingleClick(v);
    }

    public abstract void onSingleClick(View v);
}
