/*
 * Draws a grey full ring with a blue arc for the clamped progress over it, and the number with a
 * percent sign centred inside. Sizes are recomputed from the view on each draw.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that fills with a percentage (0-100), with the percentage written in its middle.
 */
public class DonutProgress extends View {
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        ring.setStyle(Paint.Style.STROKE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setColor(Color.DKGRAY);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 stores 100 and -5 stores 0; invalidate redraws with the new value.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke is a tenth of the shorter side but at least 2px, so a 200px view gets 20px.
        float stroke = Math.max(2f, Math.min(getWidth(), getHeight()) / 10f);
        ring.setStrokeWidth(stroke);
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        ring.setColor(Color.LTGRAY);
        canvas.drawArc(bounds, 0, 360, false, ring);
        ring.setColor(Color.parseColor("#1E88E5"));
        // The sweep starts at -90 degrees, the top, and each percent adds 3.6 degrees clockwise,
        // so 25 fills a quarter.
        canvas.drawArc(bounds, -90, progress * 3.6f, false, ring);
        text.setTextSize(Math.min(getWidth(), getHeight()) / 4f);
        // Subtracting the mean of ascent and descent puts the text's vertical middle, not its
        // baseline, at the centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (text.ascent() + text.descent()) / 2, text);
    }
}
