package cn.telvobex.feparks.function.setting.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small 3x3 preview above the gesture pad of LockSettingActivity: setDate marks a joined point,
 * reset clears the preview when a drawing is rejected.
 */
public class LockIndicatorView extends View {

    private final boolean[] marked = new boolean[9];
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDate(int index) {
        if (index >= 0 && index < 9) {
            marked[index] = true;
            invalidate();
        }
    }

    public void reset() {
        java.util.Arrays.fill(marked, false);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            paint.setColor(marked[i] ? 0xFF1E88E5 : 0xFFBDBDBD);
            canvas.drawCircle(cell * (i % 3 + 0.5f), cell * (i / 3 + 0.5f), cell / 5f, paint);
        }
    }
}
