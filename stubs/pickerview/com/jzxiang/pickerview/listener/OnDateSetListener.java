package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

/**
 * Stand-in for the jzxiang picker view (com.jzxiang.pickerview, not served): told the picked time,
 * in milliseconds.
 */
public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
