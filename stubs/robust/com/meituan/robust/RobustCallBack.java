package com.meituan.robust;

import java.util.List;

/** Stand-in for Robust (com.meituan.robust, not served): what the patch executor reports. */
public interface RobustCallBack {
    void onPatchListFetched(boolean result, boolean isNet, List<? extends Patch> patches);

    void onPatchFetched(boolean result, boolean isNet, Patch patch);

    void onPatchApplied(boolean result, Patch patch);

    void logNotify(String log, String where);

    void exceptionNotify(Throwable throwable, String where);
}
