/*
 * Turns a drag over a 3x3 grid into a pattern string. Touch events fill the ordered list selected,
 * and each newly hit point is reported at once through pointCallBack. On release the joined
 * indices go to callBack as one string and the list is cleared. onDraw reads the same list to
 * colour points and draw the path.
 */
package cn.telvobex.feparks.function.setting.lock;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The 3x3 gesture-lock pad of the lock screens: a drag joins points (0..8, row by row); each newly
 * joined point is reported to pointCallBack, and on release the pattern (the joined indices as a string)
 * goes to callBack and the pad clears.
 */
public class LockPatternView extends View {

    public interface CallBack {
        void onPattern(String pattern);
    }

    public interface CallBack1 {
        void onPoint(int index);
    }

    /**
     * Joined indices in touch order, each at most once. Shared by touch handling and drawing.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack callBack;
    private CallBack1 pointCallBack;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeWidth(6f);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public void setCallBack1(CallBack1 pointCallBack) {
        this.pointCallBack = pointCallBack;
    }

    private float cell() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Point i sits at column i % 3 and row i / 3, half a cell in. With 100 px cells, index 5 is at
     * (250, 150).
     */
    private float cx(int i) {
        return cell() * (i % 3 + 0.5f);
    }

    private float cy(int i) {
        return cell() * (i / 3 + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float c = cell();
        // Before layout the size is zero. Returning false leaves the gesture unconsumed.
        if (c <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // No break follows, so the touch-down point is hit-tested as a move too.
                selected.clear();
            case MotionEvent.ACTION_MOVE:
                int col = (int) (event.getX() / c), row = (int) (event.getY() / c);
                if (col >= 0 && col < 3 && row >= 0 && row < 3) {
                    int index = row * 3 + col;
                    float dx = event.getX() - cx(index), dy = event.getY() - cy(index);
                    // A point joins only within a third of a cell of its centre. With 100 px
                    // cells, point 4 at (150, 150) takes (170, 170) since 800 <= 1111, but not
                    // (190, 190) since 3200 > 1111.
                    if (!selected.contains(index) && dx * dx + dy * dy <= c * c / 9f) {
                        selected.add(index);
                        if (pointCallBack != null) {
                            pointCallBack.onPoint(index);
                        }
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Indices are concatenated, so joining 0, 4 and 8 yields "048".
                StringBuilder pattern = new StringBuilder();
                for (int i : selected) {
                    pattern.append(i);
                }
                selected.clear();
                invalidate();
                // A touch that joined no point reports nothing.
                if (callBack != null && pattern.length() > 0) {
                    callBack.onPattern(pattern.toString());
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < 9; i++) {
            paint.setColor(selected.contains(i) ? 0xFF1E88E5 : 0xFFBDBDBD);
            canvas.drawCircle(cx(i), cy(i), cell() / 6f, paint);
        }
        paint.setColor(0xFF1E88E5);
        // Consecutive picks are joined with the 6 px stroke set in the constructor.
        for (int i = 1; i < selected.size(); i++) {
            int a = selected.get(i - 1), b = selected.get(i);
            canvas.drawLine(cx(a), cy(a), cx(b), cy(b), paint);
        }
    }
}
