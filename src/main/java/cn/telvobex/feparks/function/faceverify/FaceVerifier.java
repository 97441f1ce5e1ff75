package cn.telvobex.feparks.function.faceverify;

import android.content.Context;

/**
 * Entry to the face SDK (Baidu face platform), which can't be had here: a plain stand-in. Its licence
 * check always refuses, so the licence flag (FaceVerifyPrefs) stays false.
 */
public final class FaceVerifier {
    private static final FaceVerifier INSTANCE = new FaceVerifier();

    private FaceVerifier() {
    }

    public static FaceVerifier getInstance() {
        return INSTANCE;
    }

    public void checkLicense(Context context, FaceVerifyCallback callback) {
        callback.onResult(false, -1, "face SDK licence not available");
    }
}
