package com.tubb.calendarselector.library;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): the listener of a from-to
 * selection.
 */
public abstract class RangeSelectListener {
    /** Asked before a day becomes the start; true refuses it. */
    public boolean onInterceptSelect(Day date) {
        return false;
    }

    /** Asked before a range is selected; true refuses it. */
    public boolean onInterceptSelect(Day startDate, Day endDate) {
        return false;
    }

    /** A range was selected. */
    public abstract void onRangeSelected(Day startDate, Day endDate);

    /** A start day was selected. */
    public void onStartSelected(Day date) {
    }
}
