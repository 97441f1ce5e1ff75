package com.tubb.calendarselector.library;

/**
 * Stand-in for calendarselector (com.tubb.calendarselector, not served), obfuscated name the app
 * uses: the listener of a from-to selection.
 */
public abstract class h {
    /** Asked before a day becomes the start; true refuses it. */
    public boolean a(Day date) {
        return false;
    }

    /** Asked before a range is selected; true refuses it. */
    public boolean b(Day startDate, Day endDate) {
        return false;
    }

    /** A range was selected. */
    public abstract void a(Day startDate, Day endDate);

    /** A start day was selected. */
    public void b(Day date) {
    }
}
