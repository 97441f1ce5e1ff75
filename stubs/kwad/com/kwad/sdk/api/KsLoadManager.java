package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

/**
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk, not served): the ad loader. No ad is served
 * here: each load reports onError (code NO_AD) on the main thread, as for a failed request.
 */
public class KsLoadManager {
    public static final int NO_AD = 40003;
    private static final String NO_AD_MSG = "no ad: the ad SDK is a stand-in";

    /**
     * Every load ends here with no ad. onError is posted to the main looper rather than called
     * directly, so it runs only after the load call has returned. The Kuaishou SDK requests ads
     * and can deliver them to the load callbacks.
     */
    private void fail(final ErrorListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_AD, NO_AD_MSG);
            }
        });
    }

    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        fail(listener);
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        fail(listener);
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        fail(listener);
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        fail(listener);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    public interface SplashScreenAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface FeedAdListener extends ErrorListener {
        void onFeedAdLoad(List<KsFeedAd> ads);
    }

    public interface InterstitialAdListener extends ErrorListener {
        void onRequestResult(int adNumber);

        void onInterstitialAdLoad(List<KsInterstitialAd> ads);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);
    }
}
