package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Flips a newly selected icon around its vertical axis.
 */
public class FlipAnimater implements Animater {
    @Override
    public void onTouchDown(View icon, boolean selected) {
        icon.animate().rotationY(30f).setDuration(100).start();
    }

    @Override
    public void onTouchOut(View icon, boolean selected) {
        icon.animate().rotationY(0f).setDuration(100).start();
    }

    @Override
    public void onSelect(View icon, boolean selected) {
        if (selected) { icon.setRotationY(0f); icon.animate().rotationY(360f).setDuration(300).withEndAction(() -> icon.setRotationY(0f)).start(); }
    }
}
