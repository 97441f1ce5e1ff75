package com.tubb.calendarselector.library;

import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served): the listener of a
 * many-days selection.
 */
public interface DaysSelectListener {
    /** The selection changed; days holds every selected day. */
    void onDaysSelected(List<Day> days);

    /** Asked before a day is selected, with the days already selected; true refuses it. */
    boolean onInterceptSelect(List<Day> selectedDays, Day date);
}
