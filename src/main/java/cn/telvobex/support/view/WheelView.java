/*
 * Wraps NumberPicker so that values 0..n-1 show the list's strings, and maps the picker's
 * value-change callback back to a position and its string.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Scroll wheel for choosing one text from a list; tells its listener the chosen position and text.
 */
public class WheelView extends NumberPicker {

    public interface OnWheelViewListener {
        void onSelected(int position, String item);
    }

    private List<String> items = new ArrayList<>();

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<>() : items;
        // The old displayed array is cleared first so that the range change never runs against an
        // old array that may be shorter.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(Math.max(0, this.items.size() - 1));
        // An empty list leaves the range 0..0 with plain numbers and no displayed strings; the
        // listener's guard then skips value 0.
        if (!this.items.isEmpty()) {
            setDisplayedValues(this.items.toArray(new String[0]));
        }
        setWrapSelectorWheel(false);
    }

    public void setSeletion(int position) {
        if (position >= 0 && position < items.size()) {
            setValue(position);
        }
    }

    public void setOnWheelViewListener(OnWheelViewListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (listener != null && newVal < items.size()) {
                listener.onSelected(newVal, items.get(newVal));
            }
        });
    }
}
