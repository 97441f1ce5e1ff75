package com.zhihu.matisse;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.Set;

/**
 * Stand-in for Matisse (com.zhihu.matisse, not served): the picker's settings, chained from
 * {@link Matisse#from}. The app shows its own gallery screen, so the settings change nothing.
 */
public class SelectionCreator {
    public SelectionCreator choose(Set<MimeType> types) {
        return this;
    }

    /** Whether the count of picked items shows. */
    public SelectionCreator countable(boolean countable) {
        return this;
    }

    /** Whether a photo can be taken in the picker. */
    public SelectionCreator capture(boolean capture) {
        return this;
    }

    /** Whether only one type may be picked at once. */
    public SelectionCreator singleType(boolean singleType) {
        return this;
    }

    /** The most items that can be picked. */
    public SelectionCreator maxSelectable(int maxSelectable) {
        return this;
    }

    /** Screen orientation of the picker. */
    public SelectionCreator orientation(int orientation) {
        return this;
    }

    public SelectionCreator captureStrategy(CaptureStrategy strategy) {
        return this;
    }

    public SelectionCreator thumbnailScale(float scale) {
        return this;
    }

    public SelectionCreator imageEngine(ImageEngine engine) {
        return this;
    }
}
