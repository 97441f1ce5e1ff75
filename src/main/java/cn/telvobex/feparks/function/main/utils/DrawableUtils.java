package cn.telvobex.feparks.function.main.utils;

import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Tints the floor widgets' button backgrounds in the colour their params give.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        Drawable wrapped = DrawableCompat.wrap(drawable).mutate();
        DrawableCompat.setTint(wrapped, color);
        return wrapped;
    }
}
