package com.tubb.calendarselector.library;

import java.util.List;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: the listener of a many-days selection.
 */
public interface e {
    /** The selection changed; days holds every selected day. */
    void a(List<Day> days);

    /** Asked before a day is selected, with the days already selected; true refuses it. */
    boolean a(List<Day> selectedDays, Day date);
}
