/*
 * Wraps the KsAdSDK ad SDK to load and show splash, feed, interstitial and rewarded-video ads for
 * an Activity. initSdk must run first: it starts the SDK and computes the static feed width that
 * loadFeedAd puts into its scene. Each load method checks its public static enable flag, builds a
 * KsScene for a fixed scene id and asks the SDK's load manager for ads. The SDK answers
 * asynchronously through listeners, which pass the first returned ad to a private show method.
 * Outcomes go back through ResultCallback codes or FeedAdCallback, while every SDK event is also
 * logged.
 */
package cn.telvobex;

import android.Manifest;
import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.utils.DisplayUtil;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsInnerAd;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.SdkConfig;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class AdManager {

    /**
     * Global switches read at the start of the load methods; when one is false that method reports
     * -1 at once without contacting the SDK. feedEnabled is checked only by loadFeedIntoList, not
     * by loadFeedAd.
     */
    public static boolean splashEnabled = true;
    public static boolean interstitialEnabled = true;
    public static boolean rewardEnabled = true;
    public static boolean feedEnabled = true;

    /**
     * Holds the interstitial ad from the latest successful load; it is cleared before each new
     * request, so a failed load leaves it null rather than holding an earlier ad.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Set while an interstitial request is in flight and reset by both onError and
     * onInterstitialAdLoad; a call made during that window returns without invoking its callback
     * at all.
     */
    private boolean interstitialLoading = false;
    /**
     * Feed ad width in pixels: the screen width minus 16dp. It stays 0 until initSdk runs. For
     * example, if dpToPx(16) returns 48, a 1080 px screen gives 1032.
     */
    private static int feedWidth ;
    /**
     * Counts denied phone-state requests for the whole process; nothing here resets it, so the
     * retry limit is shared by every call rather than applying to each call separately.
     */
    private static int permissionRetryCount;



    /**
     * Receives -1 when an ad is disabled, fails to load or comes back empty, and 0 once a shown
     * splash or interstitial ad ends, is skipped, is closed or fails to display.
     */
    public interface ResultCallback {
        void returnCode(int code);
    }

    /**
     * Receives either the first loaded feed ad or the SDK's error message from loadFeedAd.
     */
    public interface FeedAdCallback {
        void onFeedAdLoaded(KsFeedAd ads);
        void onFeedAdError(String msg);
    }

    public static void initSdk(){
        boolean init = KsAdSDK.init(MyTinkerApplicationLike.getContext(),
                new SdkConfig.Builder().appId("YOUR_KS_APP_ID").appName("yuanquan").showNotification(true).debug(true).build());
        feedWidth = DisplayUtil.getScreenWidth() - DisplayUtil.dpToPx(16);
        Log.e("cww", "initKSSdk: " + init+", width="+feedWidth);
    }

    public static void requestPhoneStatePermission(final Activity activity) {
        new RxPermissions(activity)
                .request(new String[]{Manifest.permission.READ_PHONE_STATE}).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // On denial the request is repeated while the static count stays below 2: the
                // first denial raises it to 1 and asks again, and the second raises it to 2 and
                // stops. A grant does nothing further.
                if (!aBoolean) {
                    //没有权限，做重试处理
                    permissionRetryCount++;
                    if (permissionRetryCount < 2) {
                        requestPhoneStatePermission(activity);
                    }
                }
            }
        });
    }



    public void loadSplashAd(final Activity activity, final ResultCallback result){

        if(!splashEnabled){
            result.returnCode(-1);
            return;
        }

        // The splash is requested once: on success it is shown immediately, on error the caller
        // gets -1, and onRequestResult only logs the ad count.
        KsScene scene = new KsScene.Builder(10955000001L)
                .needShowMiniWindow(false)
                .build();
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {
            @Override
            public void onError(int code, String msg) {
                result.returnCode(-1);
                Log.e("cww", "code=" + code+", msg="+msg);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.e("cww", "adNumber=" + adNumber);
            }

            @Override
            public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {
                // The ad is shown as soon as it loads, so the Activity must already hold the
                // fullscreen ad container by then.
                showSplashAd(activity, result, ksSplashScreenAd);
                Log.e("cww", "开始数据返回成功");
            }
        });
    }

    private void showSplashAd(Activity activity, final ResultCallback callback, KsSplashScreenAd ksSplashScreenAd) {
        // The listener turns a show error, the natural end and a skip into the same code 0, so the
        // caller continues the same way whichever event ends the splash; clicks and
        // download-dialog events are only logged.
        View view = ksSplashScreenAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("cww", "开屏广告点击");
            }

            @Override
            public void onAdShowError(int code, String extra) {
                Log.e("cww", "开屏广告显示错误");
                callback.returnCode(0);
            }

            @Override
            public void onAdShowStart() {
                Log.e("cww", "开屏广告显示开始");
            }

            @Override
            public void onAdShowEnd() {
                Log.e("cww", "开屏广告显示结束");
                callback.returnCode(0);
            }

            @Override
            public void onSkippedAd() {
                Log.e("cww", "用户跳过开屏广告");
                callback.returnCode(0);
            }

            @Override
            public void onDownloadTipsDialogShow() {
                Log.e("cww", "开屏广告显示下载合规弹窗");
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
                Log.e("cww", "开屏广告关闭下载合规弹窗");

            }

            @Override
            public void onDownloadTipsDialogCancel() {
                Log.e("cww", "开屏广告取消下载合规弹窗");

            }
        });
        // The view is attached only while the Activity is alive and its layout has the
        // fullscreen_ad_container id; otherwise the ad view is dropped and this method sends no
        // code.
        if(activity!=null && !activity.isFinishing()) {
            ViewGroup viewRoot = (ViewGroup) activity.findViewById(R.id.fullscreen_ad_container);
            if (viewRoot != null) {
                // Existing children are cleared first, so the splash view becomes the container's
                // only child and fills it.
                viewRoot.removeAllViews();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                viewRoot.addView(view);
            } else {
                try {
                    throw new Exception("请检查是否有此view id");
                } catch (Throwable e) {
                }
            }
        }
    }

    public void loadFeedAd(final FeedAdCallback callback){


        // Asks for up to 5 ads at the width computed in initSdk, but onFeedAdLoad hands only the
        // first one on.
        KsScene scene = new KsScene.Builder(10955000015L)
                .width(feedWidth)
                .adNum(5)
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // A null load manager ends the call without notifying the callback.
        if (loadManager == null) return;
        loadManager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String msg) {
                Log.e("cww", "msg="+msg);
                callback.onFeedAdError(msg);
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // A null or empty list also returns without a callback; only onError reaches
                // onFeedAdError.
                if(list==null || list.isEmpty()) return;
                Log.e("cww", "adList=" + list.size());
                KsFeedAd ads = list.get(0);
                callback.onFeedAdLoaded(ads);
            }
        });
    }

    public void loadInterstitialAd2(final Activity activity, final ResultCallback callback){


        if(!interstitialEnabled){
            callback.returnCode(-1);
            return;
        }

        if(interstitialLoading) return;
        interstitialLoading = true;
        // Clearing the field before the request means the show step can only see the ad from this
        // load.
        interstitialAd = null;

        //设置广告位ID
        long posId = 10955000003L;
        KsScene scene = new KsScene.Builder(posId)
                .setBackUrl("ksad://returnback")
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadInterstitialAd(scene, new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                interstitialLoading = false;
                Log.e("cww", "code=" + code+", msg="+msg);
                callback.returnCode(-1);
            }

            @Override
            public void onRequestResult(int adNumber) {
                Log.e("cww", "adNumber=" + adNumber);
            }

            @Override
            public void onInterstitialAdLoad(List<KsInterstitialAd> list) {
                interstitialLoading = false;
                // A non-empty list stores its first ad and shows it at once with default play
                // settings; an empty result is reported as -1, the same as an error.
                if (list != null && list.size() > 0) {
                    //广告数据返回成功
                    interstitialAd = list.get(0);
                    Log.e("cww", "插屏广告请求成功");
                    KsVideoPlayConfig playParams = new KsVideoPlayConfig.Builder()
                            .build();
                    showInterstitialAd(activity, callback, playParams);
                } else {
                    callback.returnCode(-1);
                }
            }
        });
    }

    private void showInterstitialAd(Activity activity, final ResultCallback callback, KsVideoPlayConfig playParams) {
        // Reached only from onInterstitialAdLoad after the field is set; the null branch shows a
        // toast and sends no code to the callback.
        if (interstitialAd == null) {
            ToastUtils.showToast("暂无可用插屏广告，请等待缓存加载或者重新刷新");
        } else {
            // A new listener object is set for each show, so closeReported starts out false for
            // every ad.
            interstitialAd.setAdInteractionListener(new KsInterstitialAd.AdInteractionListener() {
                @Override
                public void onAdClicked() {
                    Log.e("cww", "插屏广告点击");
                }

                @Override
                public void onAdShow() {
                    Log.e("cww", "插屏广告曝光");
                }

                private boolean closeReported;

                // Both onAdClosed and onPageDismiss report 0; the caller is told only once even if
                // both events fire.
                private void reportClosedOnce() {
                    if (!closeReported) {
                        closeReported = true;
                        callback.returnCode(0);
                    }
                }

                @Override
                public void onAdClosed() {
                    Log.e("cww", "用户点击插屏关闭按钮");
                    reportClosedOnce();
                }

                @Override
                public void onPageDismiss() {
                    Log.e("cww", "插屏广告关闭");
                    reportClosedOnce();
                }

                @Override
                public void onVideoPlayError(int what, int extra) {
                    Log.e("cww", "插屏广告播放出错");
                }

                @Override
                public void onVideoPlayEnd() {
                    Log.e("cww", "插屏广告播放完成");
                }

                @Override
                public void onVideoPlayStart() {
                    Log.e("cww", "插屏广告播放开始");
                }

                @Override
                public void onSkippedAd() {
                    Log.e("cww", "插屏广告播放跳过");
                }
            });
            interstitialAd.showInterstitialAd(activity, playParams);
        }
    }

    public void loadRewardVideoAd2(final Activity activity, final ResultCallback callback){


        // This method sends the callback only -1, when rewards are disabled or the load fails;
        // completion and reward events are logged by setRewardListeners and never reach the
        // callback.
        if(!rewardEnabled){
            callback.returnCode(-1);
            return;
        }

        long posId = 10955000012L;
        HashMap<String ,String> extraData = new HashMap<>();

        KsScene scene = new KsScene.Builder(posId)
                .setBackUrl("ksad://returnback")
                .rewardCallbackExtraData(extraData)
                .build();
        long currentTime = System.currentTimeMillis();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        loadManager.loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                callback.returnCode(-1);
            }

            // Both load callbacks below lead here, and this flag, kept once per request, lets only
            // the first non-empty list be shown.
            private boolean shown;

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> list) {
                if (!shown && list != null && !list.isEmpty()) {
                    shown = true;
                    showRewardVideo(activity, list);
                }
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> list) {
                onRewardVideoAdLoad(list);
            }
        });
    }

    private void showRewardVideo(Activity activity, List<KsRewardVideoAd> list) {
        // Nothing is shown if the Activity is finishing or the list is empty; listeners are
        // attached before showRewardVideoAd so that events from the start of playback reach them.
        if (activity != null && !activity.isFinishing() && list != null && !list.isEmpty()) {
            KsRewardVideoAd ksRewardVideoAd = list.get(0);
            setRewardListeners(ksRewardVideoAd);
            KsVideoPlayConfig videoPlayConfig = new KsVideoPlayConfig.Builder()
                    .build();
            ksRewardVideoAd.showRewardVideoAd(activity, videoPlayConfig);
        }
    }

    /**
     * Attaches three listeners that only log: one for inner ads shown within the reward page, one
     * for the main reward video and one for the play-again video.
     */
    private void setRewardListeners(KsRewardVideoAd ksRewardVideoAd) {
        ksRewardVideoAd.setInnerAdInteractionListener(new KsInnerAd.KsInnerAdInteractionListener() {
            @Override
            public void onAdClicked(KsInnerAd ksInnerAd) {
                Log.e("cww", "激励视频内部广告点击：" + ksInnerAd.getType());
            }

            @Override
            public void onAdShow(KsInnerAd ksInnerAd) {
                Log.e("cww", "激励视频内部广告曝光：" + ksInnerAd.getType());
            }
        });
        ksRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("cww", "激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("cww", "激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                Log.e("cww", "激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("cww", "激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("cww", "激励视频广告播放开始");
            }

            @Override
            public void onVideoSkipToEnd(long skipTimeMils) {
                Log.e("cww", "激励视频广告跳过播放完成");
            }

            @Override
            public void onRewardVerify() {
                Log.e("cww", "激励视频广告获取激励");
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                Log.e("cww", "激励视频广告获取额外奖励：" + extraRewardType);
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.e("cww", "taskType:" + taskType + ", currentTaskStatus=" + currentTaskStatus);
            }
        });

        ksRewardVideoAd.setRewardPlayAgainInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClicked() {
                Log.e("cww", "再看一个激励视频广告点击");
            }

            @Override
            public void onPageDismiss() {
                Log.e("cww", "再看一个激励视频广告关闭");
            }

            @Override
            public void onVideoPlayError(int what, int extra) {
                Log.e("cww", "再看一个激励视频广告播放出错");
            }

            @Override
            public void onVideoPlayEnd() {
                Log.e("cww", "再看一个激励视频广告播放完成");
            }

            @Override
            public void onVideoPlayStart() {
                Log.e("cww", "再看一个激励视频广告播放开始");
            }

            @Override
            public void onVideoSkipToEnd(long skipTimeMils) {
                Log.e("cww", "再看一个激励视频广告跳过播放完成");
            }

            @Override
            public void onRewardVerify() {
                Log.e("cww", "再看一个激励视频广告获取激励");
            }

            @Override
            public void onExtraRewardVerify(int extraRewardType) {
                Log.e("cww", "再看一个激励视频广告获取额外奖励：" + extraRewardType);
            }

            @Override
            public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                Log.e("cww", "激励视频广告分阶段获取激励，当前任务类型为：" + taskType + ", " + currentTaskStatus);
            }
        });
    }



    //横屏通栏广告，加载五个，分散插入列表
    public void loadFeedIntoList(Activity activity, final ResultCallback callback){


        if(!feedEnabled){
            callback.returnCode(-1);
            return;
        }

        // The Activity must be a TestKSSdkActivity, or this cast throws ClassCastException; the
        // list view, its adapter and the backing ad list all come from it.
        final TestKSSdkActivity act = (TestKSSdkActivity) activity;
        final LoadMoreListView listView = act.getFeedList();
        final FeedAdapter adapter = act.getAdapter();
        final List<KsFeedAd> feedAds = act.getFeedAds();


        // Unlike loadFeedAd, this request uses a fixed width of 1080 px.
        KsScene scene = new KsScene.Builder(10955000015L)
                .width(1080)
                .adNum(5)
                .build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                // On error only the list's load-more state is finished; the callback is not
                // called.
                if(listView!=null){
                    listView.finishLoadMore();
                }
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {

                // feedAds is checked before the list's loading state is reset, so a null list
                // leaves that state untouched.
                if(feedAds==null){
                    return;
                }

                if(listView!=null){
                    listView.resetLoading();
                }

                if (list == null || list.isEmpty()) {
                    return;
                }

                // Appends 15 null placeholders to the end of the list, then drops each ad into a
                // random empty slot among them, which scatters the ads across the new block.
                int appendPos = 15;
                for(int i=0;i<appendPos;i++){
                    feedAds.add(null);//用null占位
                }
                int oldSize = feedAds.size();

                for(KsFeedAd ksFeedAd : list){
                    if(ksFeedAd==null){
                        continue;
                    }
                    // Example: with 10 existing entries, oldSize is 25 after padding;
                    // Math.random() * 15 truncates to 0..14, so pos ranges over 10..24, exactly
                    // the placeholder slots.
                    int pos = (int) (Math.random() * appendPos) + oldSize - appendPos;
                    KsAdVideoPlayConfig playCfg = new KsAdVideoPlayConfig.Builder()
                            .videoSoundEnable(true)
                            .dataFlowAutoStart(false)
                            .videoAutoPlayType(1)
                            .build();
                    ksFeedAd.setVideoPlayConfig(playCfg);
                    //在新增的占位中找一个空位
                    while(feedAds.get(pos)!=null){
                        pos = (int) (Math.random() * appendPos) + oldSize - appendPos;
                    }
                    feedAds.set(pos, ksFeedAd);
                }
                // A single notify after every ad is placed refreshes the list once.
                adapter.notifyDataSetChanged();
            }
        });
    }

}
