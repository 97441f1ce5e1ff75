package com.kwad.sdk.api;

import android.app.Activity;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): an interstitial ad. */
public interface KsInterstitialAd {
    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int what, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
