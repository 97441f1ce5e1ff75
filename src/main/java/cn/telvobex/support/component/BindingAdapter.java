package cn.telvobex.support.component;

import android.widget.ImageView;

import cn.telvobex.support.utils.ImageLoader;

/** Image setters that the activity row's binding calls: the cover from a url, and a round badge from it. */
public class BindingAdapter {

    public static void imageView_url(ImageView view, String url) {
        ImageLoader.displayImage(view, url);
    }

    public static void imageView_badge(ImageView view, String url) {
        ImageLoader.displayCircleImage(view, url);
    }
}
