package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Shrinks the pressed icon and restores it; a selected icon pops back to full size.
 */
public class ScaleAnimater implements Animater {
    @Override
    public void onTouchDown(View icon, boolean selected) {
        icon.animate().scaleX(0.8f).scaleY(0.8f).setDuration(100).start();
    }

    @Override
    public void onTouchOut(View icon, boolean selected) {
        icon.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
    }

    @Override
    public void onSelect(View icon, boolean selected) {
        icon.animate().scaleX(1f).scaleY(1f).setDuration(selected ? 150 : 0).start();
    }
}
