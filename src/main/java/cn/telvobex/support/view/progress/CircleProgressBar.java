/*
 * Draws a grey full ring as the track and a blue arc over it whose sweep follows progress, redrawn
 * whenever setProgress changes the value.
 */
package cn.telvobex.support.view.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small ring that fills with a download's percentage (0-100).
 */
public class CircleProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setProgress(int progress) {
        // Values outside 0-100 are clamped, so 150 draws a full ring and -5 draws no arc.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a twelfth of the width but at least 2px, and the arc box is inset by it so
        // the stroke stays inside the view; for example, width 120 gives stroke 10 and a box from
        // 10 to 110.
        float stroke = Math.max(2f, getWidth() / 12f);
        paint.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#1E88E5"));
        // Starting at -90 puts the arc's start at the top, and 25 percent sweeps 90 degrees
        // clockwise to the right side.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, paint);
    }
}
