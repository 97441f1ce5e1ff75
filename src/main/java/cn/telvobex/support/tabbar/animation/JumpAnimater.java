/*
 * On selection the icon rises by a quarter of its height in 150 ms, then drops back over another
 * 150 ms; deselection does nothing.
 */
package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Selected icon jumps up and lands again.
 */
public class JumpAnimater extends Animater {
    @Override
    public void onSelectChanged(View icon, boolean selected) {
        if (selected) {
            icon.animate().translationY(-icon.getHeight() / 4f).setDuration(150)
                    .withEndAction(() -> icon.animate().translationY(0).setDuration(150).start()).start();
        }
    }
}
