/*
 * On selection the icon starts flipped (rotationX 180) and turns back flat in 400 ms; deselection
 * does nothing.
 */
package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Selected icon flips over its horizontal axis.
 */
public class FlipAnimater extends Animater {
    @Override
    public void onSelectChanged(View icon, boolean selected) {
        if (selected) {
            icon.setRotationX(180);
            icon.animate().rotationX(0).setDuration(400).start();
        }
    }
}
