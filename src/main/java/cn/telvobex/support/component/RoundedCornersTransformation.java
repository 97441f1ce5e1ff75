/*
 * Glide bitmap transformation that draws the source into a same-sized ARGB_8888 bitmap with all
 * four corners rounded. It then paints a square patch over each corner whose flag is true, leaving
 * that corner square. getId encodes the radius and the four flags, so Glide's cache keeps
 * differently shaped results apart.
 */
package cn.telvobex.support.component;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {
    private float radius;

    private boolean roundTopLeft;
    private boolean roundTopRight;
    private boolean roundBottomRight;
    private boolean roundBottomLeft;

    public RoundedCornersTransformation(ImageView imageView, int radius,
                                        boolean roundTopLeft,
                                        boolean roundTopRight,
                                        boolean roundBottomRight,
                                        boolean roundBottomLeft) {
        super(imageView.getContext());
        // The radius is given in dp and scaled by the system display density; for example, 8 on a
        // density-3 screen gives 24 px.
        this.radius = Resources.getSystem().getDisplayMetrics().density * radius;

        this.roundTopLeft = roundTopLeft;
        this.roundTopRight = roundTopRight;
        this.roundBottomRight = roundBottomRight;
        this.roundBottomLeft = roundBottomLeft;
    }

    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reuses a pooled bitmap of the exact size when one is free, and otherwise allocates a new
        // one.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader paints the source's own pixels wherever the canvas draws, so each corner
        // patch below refills its corner with the image rather than a flat color.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);

        if (roundTopLeft) {
            //覆盖该角，使其保持直角
            canvas.drawRect(0, 0, radius, radius, paint);
        }
        if (roundTopRight) {
            // Each patch is radius by radius at its corner. For example, on a 200 by 100 bitmap
            // with radius 24, the top-right patch spans x 176 to 200 and y 0 to 24.
            canvas.drawRect(rectF.right - radius, 0, rectF.right, radius, paint);
        }
        if (roundBottomRight) {
            canvas.drawRect(rectF.right - radius, rectF.bottom - radius, rectF.right, rectF.bottom, paint);
        }
        if (roundBottomLeft) {
            canvas.drawRect(0, rectF.bottom - radius, radius, rectF.bottom, paint);
        }
        return result;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    @Override
    public String getId() {
        return getClass().getName() + "(radius=" + radius
                + ",tl=" + roundTopLeft + ",tr=" + roundTopRight
                + ",br=" + roundBottomRight + ",bl=" + roundBottomLeft + ")";
    }
}
