/*
 * Builds its three cells in code in the order reduce, count, add, and keeps the count in a field
 * that only change, setRange and setCount write. A tap on either side cell steps the count by one
 * through change, which ignores any step that would leave the range.
 */
package cn.telvobex.feparks.function.pointmall.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A "- count +" stepper: the count stays within the range set by setRange, and each change is
 * reported to the CountListener (true when it went up, false when it went down).
 */
public class CountLayout extends LinearLayout {

    public interface CountListener {
        void onResultCount(int count, boolean isAddOrReduce);
    }

    private final TextView countText;
    /**
     * Until setRange is called, the range is 0 to Integer.MAX_VALUE.
     */
    private int max = Integer.MAX_VALUE;
    private int min;
    private int count;
    private CountListener countListener;

    public CountLayout(Context context) {
        this(context, null);
    }

    public CountLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView reduce = newCell(context, "-");
        countText = newCell(context, "0");
        TextView add = newCell(context, "+");
        reduce.setOnClickListener(v -> change(-1));
        add.setOnClickListener(v -> change(1));
    }

    private TextView newCell(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setMinWidth((int) (32 * getResources().getDisplayMetrics().density));
        addView(view);
        return view;
    }

    private void change(int step) {
        int next = count + step;
        // A step past either bound is dropped silently: the text is not updated and the listener
        // is not called.
        if (next > max || next < min) {
            return;
        }
        count = next;
        countText.setText(String.valueOf(count));
        if (countListener != null) {
            countListener.onResultCount(count, step > 0);
        }
    }

    public void setRange(int max, int min) {
        this.max = max;
        this.min = min;
        // Clamps the current count into the new range; for example, count 7 with setRange(5, 1)
        // becomes max(1, min(7, 5)) = 5. The listener is not called.
        count = Math.max(min, Math.min(count, max));
        countText.setText(String.valueOf(count));
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        // Unlike change and setRange, this neither checks the range nor notifies the listener.
        this.count = count;
        countText.setText(String.valueOf(count));
    }

    public void setCountListener(CountListener countListener) {
        this.countListener = countListener;
    }
}
