package cn.telvobex.support.utils;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes of views set from code.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    /**
     * Makes the image width pixels wide, its height following its picture's proportions.
     */
    public static void resize(ImageView view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        params.width = width;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        view.setAdjustViewBounds(true);
        view.setLayoutParams(params);
    }
}
