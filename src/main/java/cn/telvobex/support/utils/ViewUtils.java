package cn.telvobex.support.utils;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.telvobex.feparks.R;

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

    /**
     * Puts spacing pixels between the pages of a banner view.
     */
    public static void setItemSpacing(View banner, int spacing) {
        ViewPager pager = banner.findViewById(R.id.banner_pager);
        if (pager != null) {
            pager.setPageMargin(spacing);
        }
    }
}
