/*
 * Starts hot patching once per call to `start2`, through the shared `INSTANCE`. Each call builds a
 * new `PatchExecutor` from the app context, an `AppPatchManipulate` and a `PatchCallback`, then
 * starts it. Of the callbacks, only `onPatchApplied` acts, logging the result and the patch path;
 * the others ignore their events.
 */
package cn.telvobex.feparks.patch;

import android.util.Log;

import cn.telvobex.AppInfo;

import com.meituan.robust.Patch;
import com.meituan.robust.PatchExecutor;
import com.meituan.robust.RobustCallBack;

import java.util.List;

public final class PatchLoader {

	public static final PatchLoader INSTANCE = new PatchLoader();

	private PatchLoader() {
	}

	/**
	 * Nothing here stops repeated runs, so calling this twice starts two executors.
	 */
	public final void start2() {
		new PatchExecutor(AppInfo.getContext(), new AppPatchManipulate(), new PatchCallback()).start();
	}

	public static final class PatchCallback implements RobustCallBack {

		PatchCallback() {
		}

		@Override
		public void exceptionNotify(Throwable throwable, String where) {
		}

		@Override
		public void logNotify(String log, String where) {
		}

		@Override
		public void onPatchApplied(boolean result, Patch patch) {
			// The only report of the outcome: the result flag and the local patch path.
			Log.e("", "result=" + result + ", patch=" + patch.getLocalPath());
		}

		@Override
		public void onPatchFetched(boolean result, boolean isNet, Patch patch) {
		}

		@Override
		public void onPatchListFetched(boolean result, boolean isNet, List<? extends Patch> patches) {
		}
	}
}
