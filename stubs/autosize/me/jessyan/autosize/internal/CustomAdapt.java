package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize, not served): a screen's own
 * design size. Nothing rescales screens here, so it is only declared.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
