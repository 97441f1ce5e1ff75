/*
 * A background drawable that paints a soft shadow under a rounded rectangle filled with a solid
 * color or a horizontal gradient, or that paints a shadowed circle. applyTo builds the drawable,
 * switches the view to a software layer and installs the drawable as the background. setBounds
 * then insets the drawing rectangle by the shadow radius and offsets so the shadow fits inside the
 * view, and draw paints the shadow pass before the fill.
 */
package cn.telvobex.support.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.view.View;

/**
 * Desc: 阴影
 */

public class ShadowDrawable extends Drawable {

	private int shape;
	private int cornerRadius;
	private int shadowRadius;
	private int shadowDx;
	private int shadowDy;
	private RectF bounds;
	private Paint paint;
	private int[] colors;

	/**
	 * The shadow paint itself is transparent, so on the first drawRoundRect only its shadow layer
	 * shows.
	 */
	private ShadowDrawable(int shape, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
		this.shape = shape;
		this.colors = colors;
		this.cornerRadius = cornerRadius;
		this.shadowRadius = shadowRadius;
		this.shadowDx = shadowDx;
		this.shadowDy = shadowDy;
		this.paint = new Paint();
		this.paint.setColor(Color.TRANSPARENT);
		this.paint.setAntiAlias(true);
		this.paint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
		this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
	}

	/**
	 * Always builds shape 1, the rounded rectangle. The circle branch in draw is reached only
	 * through the private constructor.
	 */
	public static void applyTo(View view, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
		ShadowDrawable drawable = new ShadowDrawable(1, colors, cornerRadius, shadowColor, shadowRadius, shadowDx, shadowDy);
		// Paint shadow layers on shapes are drawn only in software.
		view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		ViewCompat.setBackground(view, drawable);
	}

	// setShadowDrawable is the name other callers use for applyTo.
	public static void setShadowDrawable(View view, int[] colors, int cornerRadius, int shadowColor, int shadowRadius, int shadowDx, int shadowDy) {
		applyTo(view, colors, cornerRadius, shadowColor, shadowRadius, shadowDx, shadowDy);
	}

	public void draw(Canvas canvas) {
		if (this.shape == 1) {
			canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, this.paint);
			Paint drawable = new Paint();
			if (this.colors != null) {
				if (this.colors.length == 1) {
					drawable.setColor(this.colors[0]);
				} else {
					// The gradient runs from left to right at mid-height, and the colors are
					// spread evenly because the positions array is null. A null colors array
					// leaves the fill at the default Paint color.
					drawable.setShader(new LinearGradient(this.bounds.left, this.bounds.height() / 2.0F, this.bounds.right, this.bounds.height() / 2.0F, this.colors, null, Shader.TileMode.CLAMP));
				}
			}

			drawable.setAntiAlias(true);
			canvas.drawRoundRect(this.bounds, this.cornerRadius, this.cornerRadius, drawable);
		} else {
			// The radius is half the shorter side, so non-square bounds give a circle centered in
			// them. No fill is drawn, only the shadow paint.
			canvas.drawCircle(this.bounds.centerX(), this.bounds.centerY(), Math.min(this.bounds.width(), this.bounds.height()) / 2.0F, this.paint);
		}
	}

	public int getOpacity() {
		return -3;
	}

	public void setAlpha(int alpha) {
		this.paint.setAlpha(alpha);
	}

	public void setBounds(int left, int top, int right, int bottom) {
		super.setBounds(left, top, right, bottom);
		// Example: a view from 0 to 200 wide with shadowRadius 10 and shadowDx 4 gets left = 6 and
		// right = 186. The rectangle moves left by dx, so the shadow, shifted right by dx, lands
		// inside the view.
		this.bounds = new RectF((float) (left + this.shadowRadius - this.shadowDx), (float) (top + this.shadowRadius - this.shadowDy), (float) (right - this.shadowRadius - this.shadowDx), (float) (bottom - this.shadowRadius - this.shadowDy));
	}

	public void setColorFilter(ColorFilter colorFilter) {
		this.paint.setColorFilter(colorFilter);
	}
}
