package cn.telvobex.feparks.function.bill.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of the bill growth cards: draws a trapezoid (narrower at the top) in a light fill behind
 * its children.
 */
public class ContainerWithTrapezoidBgColor extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public ContainerWithTrapezoidBgColor(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFFE3F2FD);
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), inset = w / 10f;
        path.reset();
        path.moveTo(inset, 0);
        path.lineTo(w - inset, 0);
        path.lineTo(w, h);
        path.lineTo(0, h);
        path.close();
        canvas.drawPath(path, paint);
        super.onDraw(canvas);
    }
}
