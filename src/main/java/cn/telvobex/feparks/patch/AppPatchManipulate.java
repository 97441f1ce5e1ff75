/*
 * Supplies the patch library's executor with its patch list and its existence and verification
 * checks. The list always holds one `Patch` built from fixed paths under
 * `AppPatchManager.patchDir` and a fixed info class name. Both checks return true without
 * inspecting the patch, so the executor goes straight to applying it.
 */
package cn.telvobex.feparks.patch;

import android.content.Context;

import cn.telvobex.feparks.utils.AppPatchManager;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchManipulate;

import java.util.ArrayList;
import java.util.List;

public final class AppPatchManipulate extends PatchManipulate {

    @Override
    protected boolean ensurePatchExist(Patch patch) {
        return true;
    }

    // Always offers the single patch stored in the local patch directory.
    @Override
    protected List<Patch> fetchPatchList(Context context) {
        String name = "123";
        // `localPath` is the patch archive, and `tempPath` is the working copy under the same
        // directory.
        String localPath = AppPatchManager.patchDir + "patch.jar";
        String tempPath = AppPatchManager.patchDir + "patch";
        // Fully qualified name of the class the executor looks up inside the patch to learn which
        // classes it replaces.
        String patchesInfoImplClassFullName = "cn.telvobex.feparks.PatchesInfoImpl";
        Patch patch = new Patch();
        patch.setName(name);
        patch.setLocalPath(localPath);
        patch.setTempPath(tempPath);
        patch.setPatchesInfoImplClassFullName(patchesInfoImplClassFullName);


        List<Patch> patches = new ArrayList<>();
        patches.add(patch);

        return patches;
    }


    @Override
    protected boolean verifyPatch(Context context, Patch patch) {
        return true;
    }
}
