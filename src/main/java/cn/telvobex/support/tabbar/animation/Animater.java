package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Animates a tab icon: pressed icons shrink a little and come back when released; each kind plays
 * its own motion when its tab becomes selected.
 */
public abstract class Animater {

    public void onTouchDown(View icon, boolean selected) {
        icon.animate().scaleX(0.9f).scaleY(0.9f).setDuration(100).start();
    }

    public void onTouchOut(View icon, boolean selected) {
        icon.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    public abstract void onSelectChanged(View icon, boolean selected);
}
