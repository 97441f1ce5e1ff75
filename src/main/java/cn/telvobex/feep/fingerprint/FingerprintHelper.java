package cn.telvobex.feep.fingerprint;

import android.content.Context;
import android.support.v4.hardware.fingerprint.FingerprintManagerCompat;
import android.support.v4.os.CancellationSignal;

/**
 * Fingerprint confirmation of the pay screens on the system fingerprint service. The screens name
 * the callback's events in several ways; each event is reported under all of its names: success,
 * the availability check (true when listening starts, false when no sensor or enrolled finger),
 * a finger that does not match, and the fall back to the pay password on a sensor error.
 */
public class FingerprintHelper {
    private final FingerprintManagerCompat manager;
    private final FingerprintCallback callback;
    private CancellationSignal cancellation;

    public interface FingerprintCallback {
        default void onSuccess() {}
        default void onSucceeded() {}
        default void onFingerprintSuccess() {}
        default void onAuthenticateSuccess() {}
        default void onAuthSucceeded() {}

        default void onResult(boolean available) {}
        default void onChecked(boolean available) {}
        default void onFingerprintResult(boolean available) {}
        default void onHardwareChecked(boolean available) {}
        default void onFingerprintAvailable(boolean available) {}

        default void onAuthFailed() {}

        default void onFallback() {}
        default void onFingerprintFallback() {}
        default void onFallbackToPassword() {}
    }

    public FingerprintHelper(Context context, FingerprintCallback callback) {
        this.manager = FingerprintManagerCompat.from(context);
        this.callback = callback;
    }

    public boolean isAvailable() {
        return manager.isHardwareDetected() && manager.hasEnrolledFingerprints();
    }

    public boolean isFingerprintAvailable() {
        return isAvailable();
    }

    public void authenticate() {
        boolean available = isAvailable();
        callback.onResult(available);
        callback.onChecked(available);
        callback.onFingerprintResult(available);
        callback.onHardwareChecked(available);
        callback.onFingerprintAvailable(available);
        if (!available) {
            return;
        }
        cancelAuthenticate();
        final CancellationSignal signal = new CancellationSignal();
        cancellation = signal;
        manager.authenticate(null, 0, signal, new FingerprintManagerCompat.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                cancellation = null;
                callback.onSuccess();
                callback.onSucceeded();
                callback.onFingerprintSuccess();
                callback.onAuthenticateSuccess();
                callback.onAuthSucceeded();
            }

            @Override
            public void onAuthenticationFailed() {
                callback.onAuthFailed();
            }

            @Override
            public void onAuthenticationError(int errMsgId, CharSequence errString) {
                // A cancel asked for by the screen itself is not a fall back.
                if (cancellation == signal && !signal.isCanceled()) {
                    cancellation = null;
                    callback.onFallback();
                    callback.onFingerprintFallback();
                    callback.onFallbackToPassword();
                }
            }
        }, null);
    }

    public void startAuthenticate() {
        authenticate();
    }

    public void startIdentify() {
        authenticate();
    }

    public void startListening() {
        authenticate();
    }

    public void cancelAuthenticate() {
        if (cancellation != null) {
            CancellationSignal signal = cancellation;
            cancellation = null;
            signal.cancel();
        }
    }

    public void cancelIdentify() {
        cancelAuthenticate();
    }

    public void stopListening() {
        cancelAuthenticate();
    }
}
