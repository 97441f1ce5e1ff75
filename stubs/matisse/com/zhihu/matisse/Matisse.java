package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Matisse (com.zhihu.matisse, not served): the picker's entry. A picking screen hands
 * back the picked files' paths in its result under {@link #EXTRA_RESULT_SELECTION_PATH}.
 */
public final class Matisse {
    public static final String EXTRA_RESULT_SELECTION_PATH = "extra_result_selection_path";

    private Matisse() {
    }

    public static SelectionCreator from(Activity activity) {
        return new SelectionCreator();
    }

    /** The picked files' paths in a picking screen's result; empty when there are none. */
    public static List<String> obtainPathResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(EXTRA_RESULT_SELECTION_PATH);
        return paths != null ? paths : new ArrayList<>();
    }
}
