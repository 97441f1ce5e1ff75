package cn.telvobex.support.tabbar.animation;

import android.view.View;

/**
 * Press animation of a tab icon: onTouchDown when a tab is pressed, onTouchOut when the press is
 * undone, onSelect when the tab becomes checked. selected tells the checked tab's icon from the
 * pressed one.
 */
public interface Animater {
    void onTouchDown(View icon, boolean selected);

    void onTouchOut(View icon, boolean selected);

    void onSelect(View icon, boolean selected);
}
