package com.jzxiang.pickerview;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served): a dialog that picks a
 * year and a month between the minimum and maximum times and hands the first moment of that month
 * to its listener.
 */
public class TimePickerDialog extends DialogFragment {
    String title = "";
    long minMillis = 0L;
    long maxMillis = Long.MAX_VALUE;
    int themeColor;
    private OnDateSetListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar min = Calendar.getInstance();
        min.setTimeInMillis(minMillis);
        Calendar max = Calendar.getInstance();
        if (maxMillis != Long.MAX_VALUE) {
            max.setTimeInMillis(maxMillis);
        }
        final NumberPicker year = new NumberPicker(getActivity());
        final NumberPicker month = new NumberPicker(getActivity());
        year.setMinValue(min.get(Calendar.YEAR));
        year.setMaxValue(Math.max(min.get(Calendar.YEAR), max.get(Calendar.YEAR)));
        year.setValue(year.getMaxValue());
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(max.get(Calendar.MONTH) + 1);
        LinearLayout layout = new LinearLayout(getActivity());
        layout.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        final AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, which) -> {
                    Calendar picked = Calendar.getInstance();
                    picked.clear();
                    // Day and time are fixed at midnight on the first of the month and then
                    // clamped to the limits, so a March pick with a minimum in mid-March gives
                    // that minimum.
                    picked.set(year.getValue(), month.getValue() - 1, 1);
                    long millis = Math.max(minMillis, Math.min(maxMillis, picked.getTimeInMillis()));
                    onPicked(millis);
                })
                .create();
        if (themeColor != 0) {
            dialog.setOnShowListener(d -> {
                Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                if (ok != null) {
                    ok.setTextColor(themeColor);
                }
            });
        }
        return dialog;
    }

    void onPicked(long millis) {
        if (listener != null) {
            listener.onDateSet(this, millis);
        }
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        /**
         * The type is ignored: this stub always shows year and month wheels only, whereas the
         * library shows the fields the type names.
         */
        public Builder setType(Type type) {
            return this;
        }

        public Builder setTitle(String title) {
            dialog.title = title;
            return this;
        }

        /** Earliest time. */
        public Builder setMinMillis(long millis) {
            dialog.minMillis = millis;
            return this;
        }

        /** Latest time. */
        public Builder setMaxMillis(long millis) {
            dialog.maxMillis = millis;
            return this;
        }

        /** Whether the wheels wrap round. */
        public Builder setCyclic(boolean cyclic) {
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.listener = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
