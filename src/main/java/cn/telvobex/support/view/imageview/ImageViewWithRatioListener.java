package cn.telvobex.support.view.imageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Single picture of a topic: loads its url, tells the listener when the picture is a long one
 * (much taller than wide), and reports taps with whether the picture has loaded.
 */
public class ImageViewWithRatioListener extends ImageView {

    /**
     * The callers name the two callbacks differently (onLargePic / onLoaded / onImageLoaded, and
     * onImageClick / onPicClick / onImageDecided): each name hands on to the next, so a listener
     * overrides the one it uses.
     */
    public interface LargePicListener {
        default void onLargePic(String url) {
            onLoaded(url);
        }

        default void onLoaded(String url) {
            onImageLoaded(url);
        }

        default void onImageLoaded(String url) {
        }

        default void onImageClick(boolean isThr) {
            onPicClick(isThr);
        }

        default void onPicClick(boolean isThr) {
            onImageDecided(isThr);
        }

        default void onImageDecided(boolean isThr) {
        }
    }

    private static final float LARGE_RATIO = 3f;
    private LargePicListener listener;
    private boolean loaded;
    private SimpleTarget<Bitmap> target;

    public ImageViewWithRatioListener(Context context) {
        this(context, null);
    }

    public ImageViewWithRatioListener(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onImageClick(loaded);
            }
        });
    }

    public void setLargePicListener(LargePicListener listener) {
        this.listener = listener;
    }

    public void setLoadUrl(final String url) {
        loaded = false;
        if (target != null) {
            Glide.clear(target);
        }
        target = Glide.with(getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                loaded = true;
                setImageBitmap(bitmap);
                if (listener != null && bitmap.getHeight() > bitmap.getWidth() * LARGE_RATIO) {
                    listener.onLargePic(url);
                }
            }
        });
    }
}
