/*
 * Draws a rounded-rectangle shadow as a view background. The paint carries a shadow layer built
 * from ShadowConfig. onBoundsChange shrinks the drawn rectangle by the shadow width on the sides
 * ShadowConfig selects. draw uses the shadowRect from the last usable bounds change; until then it
 * is an empty rectangle.
 */
package cn.telvobex.support.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class ShadowDrawable extends Drawable {
    private Paint paint;
    private RectF shadowRect;
    private int width;
    private int height;
    private RectF bounds = new RectF();
    private int offset;
    private float rx;
    private float ry;

    private ShadowConfig config;
    private PorterDuffXfermode clearMode = new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT);

    public ShadowDrawable(ShadowConfig shadowConfig, int backgroundColor, float rx, float ry) {
        config = shadowConfig;
        offset = shadowConfig.getShadowWidth();
        this.rx = rx;
        this.ry = ry;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(backgroundColor);
        paint.setShadowLayer(shadowConfig.getShadowRadius(), shadowConfig.getOffsetX(),
                shadowConfig.getOffsetY(), shadowConfig.getShadowColor());
        shadowRect = new RectF();
    }

    @Override
    public void draw(Canvas canvas) {
        // The paint still holds clearMode from the previous draw, so it must be reset here or the
        // first pass would also run in SRC_OUT.
        paint.setXfermode(null);
        canvas.drawRoundRect(shadowRect, rx, ry, paint);
        // The second pass redraws the same shape in SRC_OUT mode, which keeps the source only
        // where the destination is transparent, so pixels covered by the first pass are cleared.
        paint.setXfermode(clearMode);
        canvas.drawRoundRect(shadowRect, rx, ry, paint);
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Empty or inverted bounds are ignored, and the previous shadowRect stays in use.
        if (bounds.right - bounds.left <= 0 || bounds.bottom - bounds.top <= 0) {
            return;
        }
        this.bounds.left = bounds.left;
        this.bounds.right = bounds.right;
        this.bounds.top = bounds.top;
        this.bounds.bottom = bounds.bottom;
        width = (int) (this.bounds.right - this.bounds.left);
        height = (int) (this.bounds.bottom - this.bounds.top);
        // side flags: 0x1 left, 0x10 top, 0x100 right, 0x1000 bottom
        final int shadowFlag = config.getShadowSide();
        // Each side flag is its own hex digit; for example, width 200, height 100, offset 10 and
        // flags 0x1001 give shadowRect (10, 0, 200, 90), measured from 0 rather than from
        // bounds.left or bounds.top.
        int left = (shadowFlag & 0x1) == 0x1 ? offset : 0;
        int top = (shadowFlag & 0x10) == 0x10 ? offset : 0;
        int right = width - ((shadowFlag & 0x100) == 0x100 ? offset : 0);
        int bottom = height - ((shadowFlag & 0x1000) == 0x1000 ? offset : 0);
        shadowRect = new RectF(left, top, right, bottom);
        invalidateSelf();
    }
}
