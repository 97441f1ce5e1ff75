package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for Robust (com.meituan.robust, not served): the app's part of patching: which patches
 * there are and whether each is sound.
 */
public abstract class PatchManipulate {
    protected abstract List<Patch> fetchPatchList(Context context);

    protected abstract boolean verifyPatch(Context context, Patch patch);

    protected abstract boolean ensurePatchExist(Patch patch);
}
