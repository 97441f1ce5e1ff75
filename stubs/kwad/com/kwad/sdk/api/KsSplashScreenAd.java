package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a splash ad. */
public interface KsSplashScreenAd {
    View getView(Context context, SplashScreenAdInteractionListener listener);

    interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowError(int code, String extra);

        void onAdShowStart();

        void onAdShowEnd();

        void onSkippedAd();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogCancel();
    }
}
