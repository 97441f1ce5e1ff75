package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Selected icon grows slightly; others return to normal size.
 */
public class ScaleAnimater extends Animater {
    @Override
    public void onSelectChanged(View icon, boolean selected) {
        float scale = selected ? 1.1f : 1f;
        icon.animate().scaleX(scale).scaleY(scale).setDuration(200).start();
    }
}
