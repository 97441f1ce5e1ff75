package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Selected icon pops up and settles back to normal size.
 */
public class ScaleTwoAnimater extends Animater {
    @Override
    public void onSelectChanged(View icon, boolean selected) {
        icon.setScaleX(selected ? 1.3f : 1f);
        icon.setScaleY(selected ? 1.3f : 1f);
        icon.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
    }
}
