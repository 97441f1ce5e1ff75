package com.meituan.robust;

import android.content.Context;

import java.util.List;

/**
 * Stand-in for Robust (com.meituan.robust, not served): the patch executor thread. It fetches the
 * app's patch list and checks each patch, but a dex patch can't be loaded here, so every patch
 * is reported as not applied.
 */
public class PatchExecutor extends Thread {
    private final Context context;
    private final PatchManipulate manipulate;
    private final RobustCallBack callBack;

    public PatchExecutor(Context context, PatchManipulate manipulate, RobustCallBack callBack) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.manipulate = manipulate;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            List<Patch> patches = manipulate.fetchPatchList(context);
            callBack.onPatchListFetched(patches != null, false, patches);
            if (patches == null) {
                return;
            }
            for (Patch patch : patches) {
                boolean sound = manipulate.ensurePatchExist(patch) && manipulate.verifyPatch(context, patch);
                callBack.onPatchFetched(sound, false, patch);
                callBack.onPatchApplied(false, patch);
            }
        } catch (Throwable t) {
            callBack.exceptionNotify(t, "PatchExecutor.run");
        }
    }
}
