package cn.telvobex.feparks.function.faceverify;

/**
 * Result of the face SDK's licence check: whether face verification can run, a code and a message.
 */
public interface FaceVerifyCallback {
    void onResult(boolean canVerify, int resultCode, String msg);
}
