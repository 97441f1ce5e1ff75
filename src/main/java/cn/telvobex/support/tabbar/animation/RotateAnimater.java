package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Turns a newly selected icon once around.
 */
public class RotateAnimater implements Animater {
    @Override
    public void onTouchDown(View icon, boolean selected) {
        icon.animate().rotation(-15f).setDuration(100).start();
    }

    @Override
    public void onTouchOut(View icon, boolean selected) {
        icon.animate().rotation(0f).setDuration(100).start();
    }

    @Override
    public void onSelect(View icon, boolean selected) {
        if (selected) { icon.setRotation(0f); icon.animate().rotation(360f).setDuration(300).withEndAction(() -> icon.setRotation(0f)).start(); }
    }
}
