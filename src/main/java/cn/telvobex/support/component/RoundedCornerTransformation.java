/*
 * Glide bitmap transformation that redraws the source bitmap with rounded corners at the source's
 * own size. The radius is given in density-independent units and converted to pixels once, in the
 * constructor.
 */
package cn.telvobex.support.component;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class RoundedCornerTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation {

    private float radius;

    public RoundedCornerTransformation(Context context) {
        // Default corner radius of 4 units.
        this(context, 4);
    }

    public RoundedCornerTransformation(Context context, int pixel) {
        super(context);
        // Converts units to pixels with the system display density: 4 at density 3.0 gives a
        // 12-pixel radius.
        this.radius = pixel * Resources.getSystem().getDisplayMetrics().density;
    }

    private Bitmap roundBitmap(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the same size when one is free and allocates a new
        // one otherwise.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The clamped shader paints the source into the rounded rectangle, so pixels outside the
        // corners stay transparent.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0, 0, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    protected Bitmap transform(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        return roundBitmap(pool, bitmap);
    }

    @Override
    public String getId() {
        // The cache id includes the rounded pixel radius, so transformations with different radii
        // are cached separately.
        return getClass().getName() + Math.round(radius);
    }
}
