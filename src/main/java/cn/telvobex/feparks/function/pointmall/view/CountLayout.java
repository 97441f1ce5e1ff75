package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A minus / count / plus stepper that keeps its count within a range and tells its listener of each
 * change; the booking services list and the points order use it for quantities.
 */
public class CountLayout extends LinearLayout {

    public interface CountListener {
        void onResultCount(int count, boolean isAddOrReduce);
    }

    private final TextView countText;
    private int count;
    private int max = Integer.MAX_VALUE;
    private int min;
    private CountListener countListener;

    public CountLayout(Context context) {
        this(context, null);
    }

    public CountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView minus = stepButton(context, "-");
        countText = stepButton(context, "0");
        TextView plus = stepButton(context, "+");
        addView(minus);
        addView(countText);
        addView(plus);
        minus.setOnClickListener(v -> change(count - 1, false));
        plus.setOnClickListener(v -> change(count + 1, true));
    }

    private static TextView stepButton(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth(72);
        return view;
    }

    /** Sets the highest and lowest count; the current count is brought into the range. */
    public void setRange(int max, int min) {
        this.max = max;
        this.min = min;
        show(Math.max(min, Math.min(max, count)));
    }

    public void setCountListener(CountListener listener) {
        this.countListener = listener;
    }

    public int getCount() {
        return count;
    }

    private void change(int newCount, boolean isAdd) {
        if (newCount < min || newCount > max) {
            return;
        }
        show(newCount);
        if (countListener != null) {
            countListener.onResultCount(count, isAdd);
        }
    }

    private void show(int newCount) {
        count = newCount;
        countText.setText(String.valueOf(count));
    }
}
