package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

/** Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): a feed ad. */
public interface KsFeedAd {
    View getFeedView(Context context);

    void setAdInteractionListener(AdInteractionListener listener);

    void setVideoPlayConfig(KsAdVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onDislikeClicked();

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
