/*
 * Keeps a single checked RadioButton among buttons nested at any depth in child layouts. Each
 * button is found when it is added or later through the rows' hierarchy listeners, and gets
 * buttonListener. A button turning on calls setChecked, which records its id, unchecks all other
 * buttons across the whole tree and reports the change. checkedId, not RadioGroup's own state,
 * answers getCheckedRadioButtonId.
 */
package cn.telvobex.support.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * RadioGroup whose buttons may sit in rows (nested layouts): one button stays checked across all
 * rows, and the group reports and clears the checked button as a plain RadioGroup does.
 */
public class MultiRowsRadioGroup extends RadioGroup {
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs, so the setChecked calls it makes on buttons do not re-enter
     * setChecked through buttonListener.
     */
    private boolean updating;

    private final CompoundButton.OnCheckedChangeListener buttonListener = (button, isChecked) -> {
        // A button turning off changes nothing here; only a button turning on moves the check.
        if (updating || !isChecked) {
            return;
        }
        setChecked(button.getId());
    };

    private final OnHierarchyChangeListener rowListener = new OnHierarchyChangeListener() {
        @Override
        public void onChildViewAdded(View parent, View child) {
            attach(child);
        }

        @Override
        public void onChildViewRemoved(View parent, View child) {
        }
    };

    public MultiRowsRadioGroup(Context context) {
        super(context);
    }

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            if (view.getId() == View.NO_ID) {
                // Checking is matched by id, so each button needs its own; two buttons sharing an
                // id would stay checked together.
                view.setId(View.generateViewId());
            }
            ((RadioButton) view).setOnCheckedChangeListener(buttonListener);
            if (((RadioButton) view).isChecked()) {
                // A button that is already checked when attached takes the check, so the last one
                // attached wins.
                setChecked(view.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Replaces any hierarchy listener the row had.
            group.setOnHierarchyChangeListener(rowListener);
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    private void setChecked(int id) {
        int previous = checkedId;
        checkedId = id;
        updating = true;
        uncheckOthers(this, id);
        updating = false;
        // The listener hears only real changes: clearCheck with nothing checked stays silent, and
        // from a checked state it reports View.NO_ID.
        if (previous != id && listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private static void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                ((RadioButton) child).setChecked(child.getId() == keepId);
            } else if (child instanceof ViewGroup) {
                uncheckOthers((ViewGroup) child, keepId);
            }
        }
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Held here instead of being passed to RadioGroup, so only setChecked calls it.
        this.listener = listener;
    }

    @Override
    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    @Override
    public void clearCheck() {
        setChecked(View.NO_ID);
    }
}
