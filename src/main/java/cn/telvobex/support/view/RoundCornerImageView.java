/*
 * Clips an image view to a rounded rectangle. The four corner radii come from XML attributes, and
 * a shared radius fills any corner left unset. The attributes are read at construction, the view
 * size is captured on every layout, and onDraw builds the clip path from these values before the
 * image itself is drawn. When the view is too small for the radii, the image is drawn without
 * clipping.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;

import cn.telvobex.feparks.R;

/**
 * 四角为圆角的图片
 */

public class RoundCornerImageView extends AppCompatImageView {

	private int defaultRadius = 0;
	private int cornerRadius;
	private int topLeftRadius;
	private int topRightRadius;
	private int bottomRightRadius;
	private int bottomLeftRadius;

	private float viewWidth;
	private float viewHeight;

	public RoundCornerImageView(Context context) {
		this(context, null);
		initAttributes(context, null);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
		initAttributes(context, attrs);
	}

	public RoundCornerImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(context, attrs);
	}

	private void initAttributes(Context context, AttributeSet attrs) {
		// Below Jelly Bean MR2, clipPath is not supported with hardware acceleration, so a
		// software layer is used on those versions.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);
		// Attributes are read by their position in the styleable array, and each one falls back to
		// 0 when it is missing. Because 0 is also the fallback, a corner explicitly set to 0
		// counts as unset and takes cornerRadius.
		cornerRadius =
				typedArray.getDimensionPixelOffset(2, defaultRadius);
		topLeftRadius = typedArray
				.getDimensionPixelOffset(1, defaultRadius);
		topRightRadius = typedArray
				.getDimensionPixelOffset(4, defaultRadius);
		bottomRightRadius = typedArray
				.getDimensionPixelOffset(3, defaultRadius);
		bottomLeftRadius = typedArray.getDimensionPixelOffset(0, defaultRadius);

		// 未单独设置的角使用统一的圆角半径
		if (defaultRadius == topLeftRadius) topLeftRadius = cornerRadius;
		if (defaultRadius == topRightRadius) topRightRadius = cornerRadius;
		if (defaultRadius == bottomRightRadius) bottomRightRadius = cornerRadius;
		if (defaultRadius == bottomLeftRadius) bottomLeftRadius = cornerRadius;

		typedArray.recycle();
	}

	@Override protected void onDraw(Canvas canvas) {
		// Size check: with all radii set to 20, each margin is 20, so mWidth and mHeight are 40. A
		// view 40 wide and 41 tall is clipped, but one 40 tall is not, because the height test is
		// strict.
		int marginTop = Math.max(topLeftRadius, bottomLeftRadius);
		int marginRight = Math.max(topRightRadius, bottomRightRadius);
		int marginBottom = Math.max(bottomLeftRadius, bottomRightRadius);
		int marginLeft = Math.max(topLeftRadius, topRightRadius);
		int mWidth = marginTop + marginRight;
		int mHeight = marginLeft + marginBottom;
		if (viewWidth >= mWidth && viewHeight > mHeight) {
			// The path runs straight edges between the corners. Each corner is a quadratic curve
			// that uses the view's own corner as its control point, which approximates a circular
			// arc.
			Path path = new Path();
			path.moveTo(topLeftRadius, 0);
			path.lineTo(viewWidth - topRightRadius, 0);
			path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
			path.lineTo(viewWidth, viewHeight - bottomRightRadius);
			path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
			path.lineTo(bottomLeftRadius, viewHeight);
			path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
			path.lineTo(0, topLeftRadius);
			path.quadTo(0, 0, topLeftRadius, 0);
			canvas.clipPath(path);
		}
		super.onDraw(canvas);
	}

	@Override protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Width and height are stored for onDraw. Until the first layout both are 0, so the size
		// check fails and nothing is clipped.
		viewWidth = getWidth();
		viewHeight = getHeight();
	}
}
