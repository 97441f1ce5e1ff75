package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Lifts the pressed icon and lets a newly selected icon jump.
 */
public class JumpAnimater implements Animater {
    @Override
    public void onTouchDown(View icon, boolean selected) {
        icon.animate().translationY(-icon.getHeight() / 6f).setDuration(100).start();
    }

    @Override
    public void onTouchOut(View icon, boolean selected) {
        icon.animate().translationY(0f).setDuration(100).start();
    }

    @Override
    public void onSelect(View icon, boolean selected) {
        if (selected) { icon.animate().translationY(-icon.getHeight() / 4f).setDuration(120).withEndAction(() -> icon.animate().translationY(0f).setDuration(120).start()).start(); }
    }
}
