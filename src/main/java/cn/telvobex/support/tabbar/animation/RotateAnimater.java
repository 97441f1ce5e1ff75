package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Selected icon turns once around its vertical axis.
 */
public class RotateAnimater extends Animater {
    @Override
    public void onSelectChanged(View icon, boolean selected) {
        if (selected) {
            icon.setRotationY(0);
            icon.animate().rotationY(360).setDuration(400).start();
        }
    }
}
