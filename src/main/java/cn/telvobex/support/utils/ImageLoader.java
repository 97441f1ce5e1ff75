/*
 * Loads images into views through Glide, optionally through RoundTransformation, which
 * centre-crops to the target size and then paints a circle or a rounded rectangle with selectable
 * square corners. Corner radii arrive in dp and px turns them into pixels before the
 * transformation is built. Other methods set a view's background from an address, or fetch a file
 * through Glide's download-only path and report it through FileCallback or PathCallback, with
 * video addresses skipping the fetch.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import java.io.File;
import java.util.Locale;

/**
 * Shows images from addresses, files or resources through Glide: plain, circular or with rounded
 * corners, with a placeholder while loading; and fetches images to local files.
 */
public final class ImageLoader {

    /** Told when a file fetched by {@link #downloadFile} is ready. */
    public interface FileCallback {
        void onLoaded(File file);
    }

    /** Told where a fetched image is, or the address itself when it is a video. */
    public interface PathCallback {
        void onLoaded(boolean isVideo, String path);
    }

    /**
     * An image address whose cache key leaves out the query, so a signed or timestamped address
     * still hits the cache.
     */
    public static class CacheKeyUrl extends GlideUrl {
        /**
         * Kept alongside the superclass copy so getCacheKey can cut the query from the exact
         * string passed in.
         */
        private final String url;

        public CacheKeyUrl(String url) {
            super(url);
            this.url = url;
        }

        @Override
        public String getCacheKey() {
            int query = url.indexOf('?');
            return query < 0 ? url : url.substring(0, query);
        }
    }

    /** Crops to the centre and rounds the chosen corners (all four by default) or the whole image. */
    static class RoundTransformation extends BitmapTransformation {
        private final float radius;
        private final boolean circle;
        private final boolean[] corners;

        RoundTransformation(Context context, float radius, boolean circle, boolean... corners) {
            super(context);
            this.radius = radius;
            this.circle = circle;
            // Any count other than exactly four flags, including none, falls back to rounding
            // every corner; the order is top-left, top-right, bottom-left, bottom-right.
            this.corners = corners.length == 4 ? corners : new boolean[]{true, true, true, true};
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Scales and crops to outWidth by outHeight, handing centerCrop a pooled bitmap as its
            // target when one is available.
            Bitmap source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                    toTransform, outWidth, outHeight);
            int width = source.getWidth();
            int height = source.getHeight();
            Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
            // The pool returns null when it holds no bitmap of this size and config, so a fresh
            // one is allocated.
            if (result == null) {
                result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // CLAMP shading paints the cropped pixels in place, so each shape drawn below fills
            // with the image at the same coordinates.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            if (circle) {
                // Half the shorter side: a 200 by 100 bitmap gives radius 50 centred at (100, 50),
                // so the ends of the longer side are not drawn.
                float r = Math.min(width, height) / 2f;
                canvas.drawCircle(width / 2f, height / 2f, r, paint);
                return result;
            }
            // All four corners are rounded here; the loop then paints back those that should stay
            // square.
            canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
            // square off the corners that stay sharp: top-left, top-right, bottom-left, bottom-right
            float[][] boxes = {{0, 0}, {width - radius, 0}, {0, height - radius}, {width - radius, height - radius}};
            for (int i = 0; i < 4; i++) {
                if (!corners[i]) {
                    // Fills a radius-sized square at that corner with the same shader: with width
                    // 300 and radius 20 the top-right square runs from (280, 0) to (300, 20),
                    // restoring the pixels the rounding cut off.
                    canvas.drawRect(boxes[i][0], boxes[i][1], boxes[i][0] + radius, boxes[i][1] + radius, paint);
                }
            }
            return result;
        }

        @Override
        public String getId() {
            // Radius, circle flag and each corner flag all enter the id, so Glide caches
            // differently shaped results of one image separately.
            return "RoundTransformation" + radius + circle + corners[0] + corners[1] + corners[2] + corners[3];
        }
    }

    private ImageLoader() {
    }

    /**
     * Unrounded pixels from dp, e.g. 4 dp at density 2.75 gives 11.0; 0 dp gives a radius of 0.
     */
    private static float px(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static void displayImage(ImageView view, Object model) {
        Glide.with(view.getContext()).load(model).into(view);
    }

    public static void displayImage(ImageView view, Object model, int placeholder) {
        // The placeholder also serves as the error image, so a failed load leaves it showing.
        Glide.with(view.getContext()).load(model).placeholder(placeholder).error(placeholder).into(view);
    }

    /**
     * cornerRadius in dp; 0 gives square corners.
     */
    public static void displayImage(ImageView view, Object model, int placeholder, int cornerRadius) {
        Context context = view.getContext();
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundTransformation(context, px(context, cornerRadius), false)).into(view);
    }

    /**
     * cornerType 0 rounds all corners, 1 the top ones, 2 the bottom ones.
     */
    public static void displayImageWithMode(ImageView view, Object model, int placeholder, int cornerRadius, int cornerType) {
        // Type 0 sets all four flags; 1 keeps the bottom corners square, 2 the top ones; any other
        // value rounds all four, as 0 does.
        boolean top = cornerType != 2;
        boolean bottom = cornerType != 1;
        displayImageWithOptions(view, model, placeholder, cornerRadius, top, top, bottom, bottom);
    }

    public static void displayImageWithOptions(ImageView view, Object model, int placeholder, int cornerRadius,
                                               boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight) {
        Context context = view.getContext();
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundTransformation(context, px(context, cornerRadius), false,
                        topLeft, topRight, bottomLeft, bottomRight)).into(view);
    }

    public static void displayImageWithAppContext(ImageView view, Object model) {
        // The application context ties the request to the application's lifecycle instead of that
        // of the view's activity.
        Glide.with(view.getContext().getApplicationContext()).load(model).into(view);
    }

    public static void displayImageWithDarkPlaceholder(ImageView view, String url) {
        displayImage(view, url, android.R.color.darker_gray);
    }

    public static void displayLoadingImage(ImageView view, Object model) {
        displayImage(view, model, android.R.color.darker_gray);
    }

    public static void displayCircleImage(ImageView view, Object model) {
        Context context = view.getContext();
        // The radius argument goes unused when circle is set, so 0 is passed.
        Glide.with(context).load(model).bitmapTransform(new RoundTransformation(context, 0, true)).into(view);
    }

    public static void displayCircleImage(ImageView view, Object model, int placeholder) {
        Context context = view.getContext();
        Glide.with(context).load(model).placeholder(placeholder).error(placeholder)
                .bitmapTransform(new RoundTransformation(context, 0, true)).into(view);
    }

    public static void displayRoundImage(ImageView view, Object model) {
        displayCircleImage(view, model);
    }

    public static void displayRoundImage(ImageView view, Object model, int placeholder) {
        displayCircleImage(view, model, placeholder);
    }

    public static void displayRoundCornerImage(ImageView view, Object model) {
        Context context = view.getContext();
        Glide.with(context).load(model).bitmapTransform(new RoundTransformation(context, px(context, 4), false)).into(view);
    }

    public static void loadImage(ImageView view, Object model, int placeholder) {
        displayImage(view, model, placeholder);
    }

    /**
     * Loads the image at size by size pixels.
     */
    public static void loadImage(Context context, ImageView view, Object model, int size) {
        // override makes Glide decode at this size whatever the view's measured dimensions are.
        Glide.with(context).load(model).override(size, size).into(view);
    }

    public static void setBackgroundUrl(View view, String url) {
        Glide.with(view.getContext()).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                // Only the success callback is overridden, so on failure the view keeps whatever
                // background it had.
                view.setBackground(new BitmapDrawable(view.getResources(), resource));
            }
        });
    }

    /**
     * The placeholder is the background until the image arrives, and stays when it fails.
     */
    public static void loadBackground(View view, String url, int placeholder) {
        view.setBackgroundResource(placeholder);
        setBackgroundUrl(view, url);
    }

    public static void downloadFile(Context context, String url, FileCallback callback) {
        Glide.with(context).load(url).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                // downloadOnly saves the original bytes to Glide's disk cache and hands over that
                // cached file; nothing is called on failure.
                callback.onLoaded(resource);
            }
        });
    }

    /**
     * A video address (mp4, 3gp, mov, avi, mkv) is handed back at once; an image is fetched first.
     */
    public static void downloadFileWithPath(Context context, String url, PathCallback callback) {
        // A null address becomes empty text for the check only, then goes on to the image download
        // as null.
        String lower = url == null ? "" : url.toLowerCase(Locale.US);
        // Case-insensitive through the lowering above, and a trailing query is allowed:
        // "clip.MP4?sig=x" counts as video, while "mp4/cover.jpg" does not.
        if (lower.matches(".*\\.(mp4|3gp|mov|avi|mkv)(\\?.*)?")) {
            callback.onLoaded(true, url);
            return;
        }
        downloadFile(context, url, file -> callback.onLoaded(false, file.getAbsolutePath()));
    }
}
