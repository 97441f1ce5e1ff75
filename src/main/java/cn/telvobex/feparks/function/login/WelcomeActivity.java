/*
 * Decides which screen follows app launch, and may show a splash image or advert before it.
 * onCreate requests connection URLs and, when an open key exists, an advert. The responses chain
 * further requests: a good connect response sends a start report, an advert response either loads
 * a KS_AD splash ad or asks for the launch image, and a launch image response either moves on at
 * once or shows the image for 3000 ms. The routes end in navigateNext, which gets the target from
 * createIntent and finishes this activity once that screen starts. The static firstLaunch flag,
 * splashDisposable and pendingNavigation are shared between these callbacks and the lifecycle
 * methods.
 */
package cn.telvobex.feparks.function.login;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;

import cn.telvobex.AdManager;
import cn.telvobex.MyTinkerApplication;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.SplashBaseBinding;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.UseTimeHelper;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.model.protocol.AdvertRequest;
import cn.telvobex.feparks.model.protocol.AdvertResponse;
import cn.telvobex.feparks.model.protocol.ReportStartRequest;
import cn.telvobex.feparks.model.protocol.ReportStartResponse;
import cn.telvobex.feparks.model.protocol.homepage.AppConnectUrlRequest;
import cn.telvobex.feparks.model.protocol.homepage.AppConnectUrlResponse;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.ServerUrlManager;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.viewtracker.FEDataCommit;
import cn.telvobex.support.viewtracker.FEDataCommitImpl;
import cn.telvobex.support.viewtracker.report.ReportDataManager;
import cn.telvobex.support.viewtracker.service.TrackerService;
import cn.telvobex.support.viewtracker.utils.TrackerUtils;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tmall.wireless.viewtracker.internal.config.TrackerSwitches;
import com.tmall.wireless.viewtracker.manager.TrackerManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseActivity implements View.OnClickListener {

    private SplashBaseBinding binding;
    /**
     * Static, so every instance shares it. When it is false, onCreate sets it back to true and
     * navigates at once, without binding a layout or sending the advert request.
     */
    private static boolean firstLaunch = true;
    /**
     * Holds the 3000 ms splash timer so that jump, a tap on the root view and onDestroy can
     * dispose of it before it fires.
     */
    private Disposable splashDisposable;

    /**
     * Shows the user guide while GUIDE_STATE_V4_WELCOME is "0", which is also its default when
     * unset. Otherwise it picks the home page for a logged-in user and the login screen for anyone
     * else. It returns null when the home page is already on top, so callers must check for null.
     */
    public static Intent createIntent(Context context) {
        String bootTime = PreferenceHelper.getInstance().getString("GUIDE_STATE_V4_WELCOME", "0");
        if ("0".equals(bootTime)) {
            //用户引导页
            return UserGuideActivity.createIntent(context);
        } else {
            UserVO userVO = new LoginUserManager().getCurrentUser();
            if (userVO != null && userVO.isLogin()) {
                if (ActivityUtils.isActivityOnTop(PersonalHomePageActivity.class)) {
                    return null;
                }
                // When server URL switching is enabled, a stored non-empty SERVER_URL is applied
                // before the home page starts. An empty value leaves the current URL as it is.
                if (ServerUrlManager.instance.isEnabled()) {
                    String serverUrl = PreferenceHelper.getInstance().getString("SERVER_URL", "");
                    if (!serverUrl.equals("")) {
                        ServerUrlManager.instance.setServerUrl(serverUrl);
                    }
                }
                Intent intent = PersonalHomePageActivity.createIntent(context);
                // CLEAR_TOP makes Android drop any activities above an existing home page in the
                // task instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                return intent;
            } else {
                //登录页面
                return LoginNewActivity.LoginIntents.createIntent(context);
            }

        }
    }

    /**
     * Stamps the current time into UseTimeHelper and commits it as a useTime exposure event. Does
     * nothing while tracking is off.
     */
    private void reportUseTime() {
        if (TrackerSwitches.trackingOn){
            UseTimeHelper.setUseTime(System.currentTimeMillis());
            new FEDataCommit.Builder()
                    .setPageName("useTime")
                    .setTitle("useTime")
                    .setExposureData(UseTimeHelper.getExposureData())
                    .setBusiness_Type("useTime")
                    .create()
                    .commitExposureEvent();
        }
    }

    private CountDownTimer countDownTimer;
    private boolean timerCancelled;

    /**
     * After 3000 ms the timer navigates on its own. The disposable is kept so that a tap, the
     * skip action or the screen's destruction can cancel it first.
     */
    private void showSplashAd(String adImg) {
        loadAdImage(adImg);
        // The skip text appears only on this path, which both the launch image response and the
        // launch image failure reach.
        binding.jumpText.setVisibility(View.VISIBLE);
        // observeOn delivers the tick on the main thread, since navigateNext starts an activity.
        splashDisposable = Observable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTimerFinished, WelcomeActivity::onTimerError);
    }

    private void onTimerFinished(Long v) throws Exception {
        navigateNext();
    }

    /**
     * Set when the splash image is tapped and another screen is launched. onResume then navigates
     * on once the user returns here.
     */
    private boolean pendingNavigation;

    private static void onTimerError(Throwable t) throws Exception { }

    /**
     * Runs only after the start report has switched tracking on. FEDataCommitImpl is installed as
     * the data sink before init, and trackerStarted is marked.
     */
    private void initTracker() {
        if (TrackerSwitches.trackingOn) {
            TrackerManager.getInstance().setDataCommit(new FEDataCommitImpl());
            TrackerSwitches.trackerStarted = true;
            TrackerManager.getInstance().init(getApplication(), true, true, false);
        }
    }

    /**
     * Callback from AdManager.loadSplashAd. Code -1 falls back to the launch image request, and
     * any other code navigates on. The phone-state permission is requested in both cases.
     */
    private void onAdFinished(int code) {
        AdManager.requestPhoneStatePermission(this);
        if (code == -1) {
            sendRequest(new LaunchImageRequest(), LaunchImageResponse.class);
        } else {
            navigateNext();
        }
    }

    private void loadAdImage(String adImg) {
        // The image path comes from the AD_IMG_PATH cache entry, else the given image URL. When
        // both are absent, nothing is loaded into adImage.
        String imageUrl = MyTinkerApplication.mmkv.getString("AD_IMG_PATH", adImg);
        if (imageUrl != null) {
            Glide.with(WelcomeActivity.this)
                    .load(imageUrl)
                    .placeholder(R.drawable.parks_splash_bg)
                    .into(binding.adImage);
        }
    }

    /**
     * When createIntent returns null, nothing starts and this activity is not finished. Once this
     * activity is finishing, nothing starts either, so a later timer, handler or response cannot
     * start the next screen a second time.
     */
    private void navigateNext() {
        Intent mainIntent = WelcomeActivity.createIntent(WelcomeActivity.this);
        if (mainIntent != null && !isFinishing()) {
            startActivity(mainIntent);
            // Must follow startActivity for the zoom animation to apply to this transition.
            overridePendingTransition(R.anim.screen_zoom_in, R.anim.screen_zoom_out);
            finish();
        }
    }

    private void cancelTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timerCancelled = true;
    }

    /**
     * Target of the 1000 ms delayed post made after the launch image request fails.
     */
    private void navigateFromHandler() {
        navigateNext();
    }

    private static void onPermissionResult(Boolean granted) throws Exception { }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (response instanceof AppConnectUrlResponse) {
            AppConnectUrlResponse appConnectUrlResponse = (AppConnectUrlResponse) response;
            // Only an error code equal to "0" counts as success. In that case a non-empty yftUrl
            // replaces the HTTPS base URL before the start report is sent.
            if (StringUtils.isEqualNonEmpty(appConnectUrlResponse.getErrorCode(), "0")) {
                StringUtils.isNotEmpty(appConnectUrlResponse.getConnectUrl());

                if (StringUtils.isNotEmpty(appConnectUrlResponse.getYftUrl())) {
                    HttpApiManager.setHttpsBaseUrl(appConnectUrlResponse.getYftUrl());
                }

                sendRequest(new ReportStartRequest(), ReportStartResponse.class);
            } else {
                // On failure the server message is shown as a toast when present, and no start
                // report is sent.
                if (StringUtils.isNotEmpty(appConnectUrlResponse.getMsg())) {
                    ToastUtils.show(appConnectUrlResponse.getMsg());
                }
            }
        } else if (request instanceof AdvertRequest) {
            AdvertResponse advertResponse = (AdvertResponse) response;
            // A missing payload, a missing or unknown advert type, or KS_AD without a code falls
            // back to the launch image.
            if (advertResponse.getData() == null || advertResponse.getData().getAdvertType() == null) {
                sendRequest(new LaunchImageRequest(), LaunchImageResponse.class);
            } else {
                // YQ_AD gets the same launch image fallback as the unknown types.
                if (advertResponse.getData().getAdvertType().equals(AdvertResponse.YQ_AD)) {
                    sendRequest(new LaunchImageRequest(), LaunchImageResponse.class);
                } else if (advertResponse.getData().getAdvertType().equals(AdvertResponse.KS_AD)
                        && advertResponse.getData().getAdvertCode() != null && !advertResponse.getData().getAdvertCode().isEmpty()) {
                    // onAdFinished receives the ad's result code.
                    new AdManager().loadSplashAd(this, this::onAdFinished);
                } else {
                    sendRequest(new LaunchImageRequest(), LaunchImageResponse.class);
                }
            }
        } else if (request instanceof LaunchImageRequest) {

            // Cookies are cleared on both the success and the failure path of the launch image
            // request.
            HttpApiManager.clearCookies();

            LaunchImageResponse launchImageResponse = (LaunchImageResponse) response;

            UserVO userVO = new LoginUserManager().getCurrentUser();
            // A logged-out user, an empty img or an unbound layout (the non-first-launch path)
            // moves on at once. So the image is shown only to logged-in users.
            if (binding == null || StringUtils.isEmpty(launchImageResponse.getImg()) || userVO == null || !userVO.isLogin()){
                navigateNext();
                return;
            }
            showSplashAd(launchImageResponse.getImg());
            TrackerUtils.INSTANCE.trackerView(binding.adImage, "闪屏页", "闪屏页", "splashScreen", "闪屏页", "闪屏页");
            // A tap anywhere on the root stops the timer, reports a click and opens the launch
            // image's target through WidgetEventMapper.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (splashDisposable != null && !splashDisposable.isDisposed())
                        splashDisposable.dispose();
                    new FEDataCommit.Builder()
                            .setPageName("闪屏页")
                            .setModuleType("闪屏页")
                            .setTags("闪屏页")
                            .setTitle("闪屏页")
                            .setBusiness_Type("splashScreen")
                            .create()
                            .commitClickEvent();

                    // Set before the target screen launches, so onResume calls navigateNext when
                    // the user comes back.
                    pendingNavigation = true;
                    WidgetEvent widgetEvent = new WidgetEvent();
                    widgetEvent.setItemCode(launchImageResponse.getItemCode());
                    widgetEvent.setUrl(launchImageResponse.getUrl());
                    widgetEvent.setPageId(launchImageResponse.getPageId());
                    widgetEvent.setFormId(launchImageResponse.getFormId());
                    new WidgetEventMapper.WidgetEventBuilder(WelcomeActivity.this)
                            .setWidgetEvent(widgetEvent)
                            .launch();

                }
            });
        }
        // This response comes from the request sent after a successful connect URL call.
        if (response instanceof ReportStartResponse) {
            ReportStartResponse reportStartResponse = (ReportStartResponse) response;
            // Any code other than 0 leaves the tracking settings unchanged.
            if (reportStartResponse.getCode() != 0) return;

            // Tracking turns on only when open_analysis is exactly "1". The server also supplies
            // the upload URL, the batch threshold and the upload interval.
            TrackerSwitches.trackingOn = StringUtils.isEqualNonEmpty(reportStartResponse.getOpen_analysis(), "1");
            TrackerService.INSTANCE.setBaseUrl(reportStartResponse.getAnalysis_url());
            TrackerService.INSTANCE.setMReportThreshold(reportStartResponse.getUpload_amount());
            ReportDataManager.getInstance().initTimer(reportStartResponse.getUpload_time());

            // initTracker and reportUseTime both read trackingOn, so it must be set before they
            // run.
            initTracker();

            reportUseTime();
            // The exposure value equals the 3000 ms length of the splash timer.
            new FEDataCommit.Builder()
                    .setPageName("闪屏页")
                    .setModuleType("闪屏页")
                    .setTags("闪屏页")
                    .setTitle("闪屏页")
                    .setExposureData(3000L)
                    .setBusiness_Type("splashScreen")
                    .create()
                    .commitExposureEvent();

        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        if (request instanceof AdvertRequest) {
            sendRequest(new LaunchImageRequest(), LaunchImageResponse.class);
        } else if (request instanceof LaunchImageRequest) {

            HttpApiManager.clearCookies();
            // With null, loadAdImage relies only on the AD_IMG_PATH cache entry. This call also
            // starts the 3000 ms timer, so whichever of the timer and the 1000 ms post fires later
            // finds the activity finishing and starts nothing.
            showSplashAd(null);
            new Handler().postDelayed(this::navigateFromHandler, 1000);
        } else {
            navigateNext();
        }
    }

    /**
     * Public with a View parameter, which is the shape Android expects for click handlers declared
     * in layout XML. It disposes of the timer before navigating so the timer is not left running.
     */
    public void jump(View view) {
        if (splashDisposable != null && !splashDisposable.isDisposed()) {
            splashDisposable.dispose();
        }
        navigateNext();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.splash_bn) {
            cancelTimer();
            navigateNext();
        } else if (id == R.id.splash_rl) {
            cancelTimer();
            String url = PreferenceHelper.getInstance().getLastAppUrl();
            new WidgetEventMapper.WidgetEventBuilder(this)
                    .setItemCodeFromInt(0)
                    .setUrl(url)
                    .launch();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setStatusBarColorCompat(Color.parseColor("#2299EE"));
        }

        // From Android 11 on, READ_PHONE_STATE is requested at start if it has not been granted
        // yet. The result is ignored here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            int state = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
            if (state != PackageManager.PERMISSION_GRANTED) {
                new RxPermissions(this)
                        .request(new String[]{Manifest.permission.READ_PHONE_STATE})
                        .subscribe(WelcomeActivity::onPermissionResult);
            }
        }

        // The connect URL request is sent only while debug_release is 0, which is also its
        // default.
        if (PreferenceHelper.getInstance().getInt("debug_release", 0) == 0) {
            sendRequest(new AppConnectUrlRequest(), AppConnectUrlResponse.class);
        }

        // On a first launch the layout is bound and an advert is requested when an open key
        // exists. The response chain above then drives navigation.
        if (WelcomeActivity.firstLaunch) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            binding = DataBindingUtil.setContentView(this, R.layout.welcome_activity);

            if (StringUtils.isNotEmpty(OpenKeyUtils.getEncodedOpenKey())) {
                sendRequest(new AdvertRequest(AdvertRequest.TYPE_KP), AdvertResponse.class);
            }
        } else {
            WelcomeActivity.firstLaunch = true;
            navigateNext();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Disposing here stops the timer from calling navigateNext after the activity is
        // destroyed.
        if (splashDisposable != null && !splashDisposable.isDisposed()) {
            splashDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(pendingNavigation) {
            navigateNext();
            // Cleared after navigating so a later resume does not navigate a second time.
            pendingNavigation = false;
        }
    }
}
