package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Grows the pressed icon and restores it.
 */
public class ScaleTwoAnimater implements Animater {
    @Override
    public void onTouchDown(View icon, boolean selected) {
        icon.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100).start();
    }

    @Override
    public void onTouchOut(View icon, boolean selected) {
        icon.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    @Override
    public void onSelect(View icon, boolean selected) {
        icon.animate().scaleX(1f).scaleY(1f).setDuration(0).start();
    }
}
