/*
 * Acts as the app's main tabbed screen. On creation it registers for EventBus events, sends the
 * advert, floor and launch-image requests, and builds the tab bar twice: first from TabBarModel's
 * cache, then from a network fetch. showTab keeps one fragment per tab index in the fragments map.
 * It hides the previously selected fragment and shows or adds the new one, and reloadTabs empties
 * the map whenever tabs are rebuilt. Tabs whose URL holds the "$mallToken" placeholder first pass
 * through fetchMallTokenThenOpen and openTabWithMallToken. onRequestSucceeded dispatches finished
 * requests by type to drive ad dialogs, face-verification preferences, park switching and
 * launch-image caching.
 */
package cn.telvobex.feparks.function.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.telvobex.AdManager;
import cn.telvobex.AppInfo;
import cn.telvobex.MyTinkerApplication;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.feparks.databinding.TabBarLoadingBinding;
import cn.telvobex.feparks.function.faceverify.FaceVerifier;
import cn.telvobex.feparks.function.faceverify.FaceVerifyCallback;
import cn.telvobex.feparks.function.faceverify.FaceVerifyPrefs;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.base.FloorYftResponse;
import cn.telvobex.feparks.function.main.base.TabBarItem;
import cn.telvobex.feparks.function.main.base.TabBarVo;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.model.TabBarModel;
import cn.telvobex.feparks.function.main.utils.WidgetRouter;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pointmall.RewardDialog;
import cn.telvobex.feparks.function.upgrade.fir.FirUpdateUtils;
import cn.telvobex.feparks.utils.AppPatchManager;
import cn.telvobex.feparks.function.upgrade.fir.update.ApiQRLoginService;
import cn.telvobex.feparks.model.event.ParkChangedEvent;
import cn.telvobex.feparks.model.event.StringPair;
import cn.telvobex.feparks.model.event.DelayedEvent;
import cn.telvobex.feparks.model.event.PushEvent;
import cn.telvobex.feparks.model.event.Tag;
import cn.telvobex.feparks.model.event.PendingPageEvent;
import cn.telvobex.feparks.model.event.SelectPageEvent;
import cn.telvobex.feparks.model.event.FaceStatusEvent;
import cn.telvobex.feparks.model.event.BooleanFlag;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.event.LoginEvent;
import cn.telvobex.feparks.model.protocol.AdvertRequest;
import cn.telvobex.feparks.model.protocol.AdvertResponse;
import cn.telvobex.feparks.model.protocol.ChangeParkRequest;
import cn.telvobex.feparks.model.protocol.HasFaceCertifiedRequest;
import cn.telvobex.feparks.model.protocol.HasFaceCertifiedResponse;
import cn.telvobex.feparks.model.protocol.MallTokenResponse;
import cn.telvobex.feparks.model.protocol.QRBindRequest;
import cn.telvobex.feparks.model.protocol.QRBindResponse;
import cn.telvobex.feparks.model.protocol.ScanInfoRequest;
import cn.telvobex.feparks.model.protocol.ScanInfoResponse;
import cn.telvobex.feparks.model.protocol.homepage.AppStoreReviewRequest;
import cn.telvobex.feparks.model.protocol.homepage.AppStoreReviewResponse;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageResponse;
import cn.telvobex.feparks.model.protocol.setting.YFTQueryRequest;
import cn.telvobex.feparks.model.vo.IntegralVO;
import cn.telvobex.feparks.model.vo.pointmall.HomePageBean;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.cookie.CookieHttpUtils;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.tabbar.TabListener;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.QrResultRouter;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.ParkHelper;
import cn.telvobex.support.utils.CollectionUtils;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.utils.ActivityRegistry;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.view.LoadingMaskView;
import cn.telvobex.support.viewtracker.service.TrackerService;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.IIgnoreAutoTrace;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.tmall.wireless.viewtracker.internal.config.TrackerSwitches;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class PersonalHomePageActivity extends BaseActivity implements LoadingMaskView.OnReloadListener, IIgnoreAutoTrace {
    /**
     * Set to true only by the XXL advert branch of onRequestSucceeded, when the response is of
     * type KS_AD and carries a non-empty advert code; this class never sets it back to false.
     */
    public static boolean xxlAdReady = false;
    /**
     * Intent extra keys read by onNewIntent; a single intent may carry any combination of them,
     * and each one is handled on its own.
     */
    public static String logoutExtra = "FLAG_LOGOUT";
    public static String qrLoginExtra = "EXTRA_QRLOGIN";  // 扫码登录
    public static String qrBindExtra = "EXTRA_QRBIND";   // 扫码绑定
    public static String qrLoginAction = "appQRLogin";
    /**
     * Stripped from the scanned bind code in bindQrCode before the remainder is sent as the plate
     * id.
     */
    public static String qrPrefix = "canteen.example:7:";

    /**
     * Delegates to the two-argument overload with false; the resulting intent carries no extras.
     */
    public static Intent createIntent(Context context) {
        return createIntent(context, false);
    }

    public static Intent createIntent(Context context, Boolean showSwitchPark) {
        Intent intent = new Intent(context, PersonalHomePageActivity.class);
        return intent;
    }

    private TabBarLoadingBinding binding;
    private TabBarModel tabBarModel;
    /**
     * Index of the tab whose fragment is currently visible. It starts at 0, so the first showTab
     * looks up key 0 when deciding what to hide.
     */
    private int selectedTabIndex;
    /**
     * Time in milliseconds of the last back press that showed the exit toast. Starting at 0 means
     * the first press always shows the toast instead of exiting.
     */
    private long lastBackPressTime = 0;
    /**
     * Fragments keyed by tab index, filled lazily by showTab and emptied by clearFragments.
     */
    private Map<Integer, Fragment> fragments = new HashMap<>();
    private Handler handler = new Handler();
    private TabBarVo tabBar;
    /**
     * Page name stored by PendingPageEvent. When it equals "工作台", the next showTab resets it to ""
     * and selects that tab.
     */
    private String pendingPageId = "";
    /**
     * Non-null only while the QR login sheet exists; the dismiss listener sets it back to null.
     */
    private BottomSheetDialog qrLoginDialog;
    /**
     * Set before a mall-token detour starts and cleared again in openTabWithMallToken, so the
     * token branch in showTab is taken at most once per tab open.
     */
    private boolean mallTokenRequested = false;
    /**
     * Becomes true after a token response with code "0". Later placeholder tabs then skip the
     * network call and reuse the stored token.
     */
    private boolean mallTokenFetched = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        // Closes the welcome screen before this screen's layout is set, so pressing back cannot
        // return to it.
        ActivityRegistry.finishByTag("WelcomeActivity");
        binding = DataBindingUtil.setContentView(this, R.layout.personal_home_activity);

        // Reports the current user's park name to Baidu stats as the app channel.
        StatService.setAppChannel(this, UserManager.getInstance().getUser().getParkName(), false);
        // Registration is what routes the events to the onEventMainThread methods below.
        de.greenrobot.event.EventBus.getDefault().register(this);
        JPushUtil.getJPushUtil().setJPushAlias();
        JPushUtil.getJPushUtil().setOnLineTag();
        setInForeground(false);

//请求广告
        AdvertRequest advertRequest = new AdvertRequest(AdvertRequest.TYPE_CP);
        // Two advert requests, CP and XXL. onRequestSucceeded tells their responses apart by
        // reading the request code.
        sendRequest(advertRequest, AdvertResponse.class);
        AdvertRequest advertRequest1 = new AdvertRequest(AdvertRequest.TYPE_XXL);
        sendRequest(advertRequest1, AdvertResponse.class);
//清除人脸识别信息
        FaceVerifyPrefs.clearFaceData();
        YFTQueryRequest query = new YFTQueryRequest();
        sendRequest(query, FloorYftResponse.class);

        tabBarModel = new TabBarModel();
        // Tabs are loaded before the tab listener is attached.
        reloadTabs();
        binding.loadingMask.setReloadListener(this);
        binding.tabBar.setTabListener(new TabListener() {
            @Override
            public void onTabSelected(int index, TabBarItem tab) {
                // A missing tab or an event without an item code shows a toast and leaves the
                // current tab selected.
                if (tab == null) {
                    ToastUtils.show("没有找到该标签页");
                    return;
                }
                WidgetEvent event = tab.getEvent();
                if (TextUtils.isEmpty(event.getItemCode())) {
                    ToastUtils.show("没有找到该标签页");
                    return;
                }

                showTab(index, event);
                // Item code 701 also posts a DelayedEvent after the tab switch.
                if (event.getItemCodes() == 701) {
                    de.greenrobot.event.EventBus.getDefault().post(new DelayedEvent(8));
                }
            }

            @Override
            public boolean onTabIntercept(int index) {
                // Never intercepts, so every tap reaches onTabSelected.
                return false;
            }
        });

        new FirUpdateUtils().checkUpdateFirm(this, false, false);
        AppPatchManager.updatePatch();
        // Re-queries the push alias 1200 ms later on the main-thread handler.
        handler.postDelayed(() -> refreshPushAlias(), 1200);
        showWelcomeOnce();

        scheduleTrackerUpload();
        loadLaunchImage();
    }

    private void loadLaunchImage() {
        LaunchImageRequest request = new LaunchImageRequest();
        sendRequest(request, LaunchImageResponse.class);
    }

    /**
     * Does nothing when view tracking is switched off. Otherwise it waits 3 seconds, then posts
     * all buffered tracker logs on the main thread and silently drops any error. It runs again
     * after a StringPair event.
     */
    private void scheduleTrackerUpload() {
        if (!TrackerSwitches.trackingOn) {
            return;
        }
        Observable.timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PersonalHomePageActivity::postTrackerLogs, PersonalHomePageActivity::ignoreError);
    }

    /**
     * On the first run, while the "new_verson" preference is still false (its default), this
     * closes every activity, opens the login screen and stores true, so later launches skip it.
     * The key is read exactly as spelled.
     */
    private void showWelcomeOnce() {
        if (!(boolean) PreferenceHelper.getInstance().getBoolean("new_verson", false)) {
            ActivityUtils.finishAll();
            startActivity(LoginNewActivity.LoginIntents.createIntent(this));
            PreferenceHelper.getInstance().put("new_verson", true);
        }
    }

    /**
     * Builds a bottom sheet whose overridden show() stretches the sheet container to full height
     * and forces the expanded state, so the content never appears half-collapsed.
     */
    private void showQrLoginDialog(String qrCode) {
        qrLoginDialog = new BottomSheetDialog(this) {
            @Override
            public void show() {
                super.show();
                View flBottomSheet = getWindow().getDecorView().findViewById(R.id.design_bottom_sheet);
                ViewGroup.LayoutParams params = flBottomSheet.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                flBottomSheet.setLayoutParams(params);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(flBottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        };
        LayoutInflater inflater = LayoutInflater.from(this);
        View layout = inflater.inflate(R.layout.qrcode_login_layout, null);
        qrLoginDialog.setContentView(layout);
        layout.findViewById(R.id.tv_confirm_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Appends the encoded open key as one more query parameter. For example, a code
                // ending in "?id=5" becomes "?id=5&openKey=<encoded key>".
                String totalUrl = qrCode + "&openKey=" + OpenKeyUtils.getEncodedOpenKey();
                qrLogin2(totalUrl);
            }
        });
        layout.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrLoginDialog.dismiss();
            }
        });
        layout.findViewById(R.id.tv_cancel_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                qrLoginDialog.dismiss();
            }
        });

        // Clearing the field on dismiss lets qrLogin2's success callback skip a sheet that the
        // user has already closed.
        qrLoginDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                qrLoginDialog = null;
            }
        });

        qrLoginDialog.show();
    }


    /**
     * The cached bar, when present, is shown at once with its first tab, so the screen is usable
     * before the network answers. The network result then goes to applyTabBar, which rebuilds the
     * fragments, or to onTabBarError. The demo API call runs independently and stores the user's
     * integral.
     */
    private void reloadTabs() {
        clearFragments();

        TabBarVo cacheData = tabBarModel.getCacheData();

        if (cacheData != null) {
            binding.tabBar.setTabBarData(cacheData);

            // An empty item list in the cache sets the bar data but shows no fragment.
            if (!CollectionUtils.isEmpty(cacheData.getItems())) {
                TabBarItem firstTab = cacheData.getItems().get(0);
                showTab(0, firstTab.getEvent());
            }
        }

        showDefaultLoading();
        tabBarModel.getTabBar()
                .subscribe(PersonalHomePageActivity.this::applyTabBar,
                        error -> onTabBarError(cacheData, error)
                );

        tabBarModel.getDemoApi().subscribe(PersonalHomePageActivity::reportIntegral, PersonalHomePageActivity::printError);
    }

    /**
     * 1. 已经缓存了的地址和新的地址一致，则不需要下载图片
     * 2. 有新的地址则更新缓存地址并下载图片放到缓存路径下，未下载完成继续使用原来的路径
     */
    private void cacheAdImage(final String imgUrl) {
        // The stored URL records the last image that was fully downloaded.
        String tempImgUrl = MyTinkerApplication.mmkv.getString("AD_IMG_URL", null);
        if (imgUrl == null || imgUrl.isEmpty() || (tempImgUrl != null && tempImgUrl.equals(imgUrl))) {
            return;
        }
        // future.get() blocks until the download finishes, so the work runs on its own thread
        // rather than the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = null;
                // Integer.MIN_VALUE for both dimensions is Glide's original-size value, so the
                // file is cached at full resolution.
                FutureTarget<File> future = Glide.with(AppInfo.getContext())
                        .load(imgUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE);
                try {
                    file = future.get();
                    // The path is saved before the URL. If the download throws, neither key
                    // changes, so the next launch sees a different URL and retries.
                    MyTinkerApplication.mmkv.putString("AD_IMG_PATH", file.getPath());
                    MyTinkerApplication.mmkv.putString("AD_IMG_URL", imgUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    /**
     * Receives the fetched tab bar on success, stores it in the tabBar field, and rebuilds the
     * fragments from it.
     */
    private void applyTabBar(TabBarVo tabBar) throws Exception {
        this.tabBar = tabBar;

        // Before the cutoff, items titled "服务" or "X中心" are removed. The loop runs backwards so a
        // removal does not shift items not yet checked, and it stops at i > 0, so the first item
        // is always kept.
        if (ParkHelper.isBeforeCutoff()) {
            for (int i = tabBar.getItems().size() - 1; i > 0; i--) {
                if (tabBar.getItems().get(i).getTitle().equals("服务") || tabBar.getItems().get(i).getTitle().equals("X中心")) {
                    tabBar.getItems().remove(i);
                }
            }
        }


        dismissLoadingDialog();
        binding.loadingMask.hide();
        // Drops fragments built from the cached bar, so showTab(0) below creates a fresh fragment
        // from the fetched data.
        clearFragments();
        // Users whose isNewParks is 0 get the model's default bar instead. In that case the title
        // filtering above does not apply to what is shown.
        if (UserManager.getInstance().getUser().getIsNewParks() == 0) {
            tabBar = tabBarModel.getDefaultTabBar();
            this.tabBar = tabBar;
        }
        binding.tabBar.setTabBarData(tabBar);
        // Requires a non-empty item list, since the first item is read directly.
        TabBarItem firstTab = tabBar.getItems().get(0);
        showTab(0, firstTab.getEvent());
    }

    /**
     * The error mask appears only when no cached bar was shown. With a cache, the cached tabs stay
     * in place and only the loading dialog closes.
     */
    private void onTabBarError(TabBarVo tabBar, Throwable throwable) throws Exception {
        dismissLoadingDialog();
        if (tabBar == null) {
            binding.loadingMask.showErrorDefault();
        }
    }

    private static void reportIntegral(HomePageBean bean) throws Exception {
        PreferenceHelper.getInstance().put("integral", bean.getIntegral());
    }

    /**
     * The timer's tick value is ignored; only the upload is triggered.
     */
    private static void postTrackerLogs(Long aLong) throws Exception {
        TrackerService.INSTANCE.postAll();
    }

    private static void ignoreError(Throwable throwable) throws Exception {

    }

    /**
     * Callback target for the interstitial ad; the result code is discarded.
     */
    private static void ignoreCode(int code) {

    }

    private static void printError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }

    /**
     * Builds and sends a signed bind request for a scanned plate code. The sign is computed from
     * the request after user id, plate id, card number and random string are set, and before type
     * and signType are assigned.
     */
    private void bindQrCode(String dinnerPlateId) {
        QRBindRequest request = new QRBindRequest();
        request.setUserId(UserManager.getInstance().getUser().getUserID());
        String qr = dinnerPlateId.replace(qrPrefix, "");
        request.setDinnerPlateId(qr);
        request.setCardNo(PayUtils.getCardNo());
        request.setRandomStr(PayUtils.generateRandomCode());
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        request.setType(0);
        request.setSignType(0);

        showDefaultLoading();
        HttpApiManager.getDefaultApi().qrBind(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<QRBindResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(QRBindResponse qrBindResponse) {
                        dismissLoadingDialog();
                        // A response also counts as a success when its message contains "成功", even
                        // if isSuccess() is false.
                        if (qrBindResponse.isSuccess() || (qrBindResponse.getMessage() != null && qrBindResponse.getMessage().contains("成功"))) {
                            ToastUtils.show("绑定成功");
                        } else {
                            ToastUtils.show(qrBindResponse.getMessage());
                            // Code 11005 additionally launches the widget with item code 600 after
                            // showing the server message.
                            if (qrBindResponse.getCode() == 11005) {
                                new WidgetEventMapper.WidgetEventBuilder(PersonalHomePageActivity.this).setItemCodeFromInt(600).launch();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissLoadingDialog();
                        // A null throwable only closes the loading dialog, without a toast.
                        if (e != null) {
                            ToastUtils.show(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissLoadingDialog();
                    }
                });

    }

    // 部分页面单独设置状态栏
    private void canCheck(int itemCode) {
        // Item codes 560, 570, 580, 701, 900 and 1000 get a translucent status bar, and all other
        // codes get the default bar. For example, 900 becomes translucent with dark mode, 701
        // becomes translucent with default colours, and 100 gets the default bar only.
        if (itemCode != 560 && itemCode != 570 && itemCode != 580 && itemCode != 701 && itemCode != 900 && itemCode != 1000) {
            StatusBarUtils.setStatusBarDefault(this);
            return;
        }
        StatusBarUtils.setTranslucent(this, null);
        if (itemCode == 900) {
            StatusBarUtils.setDarkMode(this);
        } else {
            StatusBarUtils.setStatusBarDefault(this);
        }
    }

    private void showTab(int index, WidgetEvent event) {
        // 需要商城授权码的页面先获取授权码
        if (!mallTokenRequested
                && event != null
                && !TextUtils.isEmpty(event.getUrl())
                && event.getUrl().contains("$mallToken")
                && (new LoginUserManager().getCurrentUser().isLogin())
                ) {
            mallTokenRequested = true;
            fetchMallTokenThenOpen(index, event);
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Hides whatever the previous tab showed. After clearFragments the old key is gone, so
        // nothing is hidden.
        if ((fragments.containsKey(selectedTabIndex) && fragments.get(selectedTabIndex) != null)) {
            fragmentTransaction.hide(fragments.get(selectedTabIndex));
        }

        // An existing fragment is reused with its state. Otherwise one is created from the event
        // and added to the content frame.
        if (fragments.containsKey(index)) {
            fragmentTransaction.show(fragments.get(index));
        } else {
            Fragment targetFragment = WidgetRouter.Factory.getInstance().createFragment(event);
            fragments.put(index, targetFragment);
            fragmentTransaction.add(binding.contentFrame.getId(), fragments.get(index));
        }
        selectedTabIndex = index;
        // Commits synchronously and tolerates a commit after the activity's state has been saved.
        // The fragment is therefore in place before the status-bar and pending-page steps below.
        fragmentTransaction.commitNowAllowingStateLoss();
        canCheck(event.getItemCodes());
        // Consumes a pending "工作台" request once, on whichever showTab runs first after it was set.
        if (pendingPageId != null
                && pendingPageId.equals("工作台")) {
            pendingPageId = "";
            selectWorkbenchTab();
        }
    }

    /**
     * Each fragment is removed in its own immediate transaction. The map is then emptied, so every
     * index gets a new fragment on its next showTab.
     */
    private void clearFragments() {
        if (!fragments.isEmpty()) {
            for (Integer index : fragments.keySet()) {
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(fragments.get(index));
                fragmentTransaction.commitNowAllowingStateLoss();
            }
        }

        fragments.clear();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A logout extra closes this screen and opens the login screen. The QR checks below still
        // run on the same intent.
        if (intent.getBooleanExtra(logoutExtra, false)) {
            finish();
            LoginUserManager userManager = new LoginUserManager();
            startActivity(LoginNewActivity.LoginIntents.createIntent(this));
        }
        String totalUrl = intent.getStringExtra(qrLoginExtra);
        if (totalUrl != null && !totalUrl.isEmpty()) {
            showQrLoginDialog(totalUrl);
        }
        // Reads the bind extra using the key held in the static field; the local variable holds
        // its value.
        String qrBindExtra = intent.getStringExtra(this.qrBindExtra);
        if (qrBindExtra != null && !qrBindExtra.isEmpty()) {
            bindQrCode(qrBindExtra);
        }
    }

    /**
     * Sends the combined URL through the QR login service off the main thread. On success it
     * toasts and closes the sheet if it is still open. On failure it only toasts, leaving the
     * sheet open so the user can confirm again.
     */
    private void qrLogin2(String totalUrl) {
        ApiQRLoginService service = RetrofitClient.getInstance().createService(ApiQRLoginService.class);
        service.qrLogin(totalUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ToastUtils.show(getString(R.string.initiated_login));
                        if (qrLoginDialog != null) {
                            qrLoginDialog.dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(getString(R.string.initiated_failed));
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onReloadClick() {
        reloadTabs();
    }

    @Override
    public void onBackPressed() {
        // Exits only on a second press within 2000 ms. For example, a press at 10000 shows the
        // toast; a press at 11500 (1500 ms later) exits; a press at 12500 (2500 ms later) shows
        // the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.show(R.string.exit_app);
            lastBackPressTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * A park change closes every other activity and rebuilds the tabs for the new park.
     */
    public void onEventMainThread(ParkChangedEvent event) {
        ActivityUtils.finishAllExcept(PersonalHomePageActivity.class);
        reloadTabs();
    }

    public void onEventMainThread(StringPair pair) {
        // Resets both HTTP clients and clears the app cache before reloading tabs. A cache-clear
        // IOException is printed and the reload continues.
        HttpApiManager.resetApis();
        RetrofitClient.getInstance().reset();
        try {
            AppInfo.getCache().clear();
        } catch (IOException e) {
            e.printStackTrace();
        }
        reloadTabs();
        scheduleTrackerUpload();
    }

    public void onEventMainThread(PushEvent event) {
        Log.d("TabbarRefresh", "success");
        if (binding.tabBar != null) {
            binding.tabBar.setTypeBadgeVisible(false, null);
        }
    }

    public void onEventMainThread(LogoutEvent event) {
        // Closes the screen, then clears the stored HTTP cookies.
        finish();
        CookieHttpUtils.clearCookie(AppInfo.getContext());
    }

    public void onEventMainThread(PendingPageEvent event) {
        // reloadTabs calls showTab, which consumes the stored name. With a cached bar this happens
        // before the network bar arrives, and selectWorkbenchTab then searches the tabBar field as
        // it was last set.
        pendingPageId = event.getPageName();
        reloadTabs();
    }

    public void onEventMainThread(SelectPageEvent event) {
        List<TabBarItem> tarBarItemsList = binding.tabBar.getTarBarItemsList();
        if (tarBarItemsList != null && tarBarItemsList.size() >= 1) {
            // If no item's page id matches, the first tab (index 0) is selected.
            int index = 0;
            for (int i = 0; i < tarBarItemsList.size(); i++) {
                if (TextUtils.equals(event.getPageId(), tarBarItemsList.get(i).getEvent().getPageId())) {
                    index = i;
                    break;
                }
            }
            binding.tabBar.setSelectTab(index);
        }
    }

    public void onEventMainThread(LoginEvent event) {
        Log.d("dd", "收到登录事件");
    }

    public void onEventMainThread(BooleanFlag flag) {
        if (binding.tabBar != null) {
            // The code badge is shown when the flag is not enabled and hidden when it is.
            binding.tabBar.setCodeBadgeVisible(!flag.isEnabled());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 20 with RESULT_OK carries a scanned string under "result", which
        // QrResultRouter dispatches.
        if (requestCode == 20 && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            assert bundle != null;
            String url = bundle.getString("result");
            QrResultRouter.route(PersonalHomePageActivity.this, url);
        }
    }

    public void onEventMainThread(Tag tag) {
        // Re-sends the floor query, which refreshes the face-type, open_userface and card-number
        // preferences.
        YFTQueryRequest query = new YFTQueryRequest();
        sendRequest(query, FloorYftResponse.class);
    }

    @Override
    protected void onRequestFailed(Request request, String code, String message) {
        super.onRequestFailed(request, code, message);
        // A failed review check switches to the production server.
        if (request instanceof AppStoreReviewRequest) {
            ParkHelper.switchToProdServer(this);
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        if (request instanceof AppStoreReviewRequest) {
            AppStoreReviewResponse appStoreReviewResponse = (AppStoreReviewResponse) response;
            // Only an isAppReview value of "1" enables ParkHelper and switches park. A missing
            // data object or any other value disables it and switches to the production server.
            if (appStoreReviewResponse.getData() != null && appStoreReviewResponse.getData().getIsAppReview().equals("1")) {
                ParkHelper.isEnabled = true;
                ParkHelper.switchPark(this);
            } else {
                ParkHelper.isEnabled = false;
                ParkHelper.switchToProdServer(this);
            }
            return;
        }
        if (request instanceof ChangeParkRequest) {
            // Applies the park switch from the response, then rebuilds the tabs for the new park.
            ParkHelper.applyParkSwitch(response);
            reloadTabs();
            return;
        }
        if (request instanceof ScanInfoRequest) {
            ScanInfoResponse scanResponse = (ScanInfoResponse) response;
            if (scanResponse.getData() == null) {
                return;
            }
            IntegralVO integralVO = new IntegralVO();
            // Only the first entry of the od list is shown as a reward. The date is stored under
            // "home_dialog_show".
            if (scanResponse.getData().getOdList() != null && scanResponse.getData().getOdList().size() > 0) {
                integralVO.setMethod(scanResponse.getData().getOdList().get(0).getSourceType());
                integralVO.setResource_id(scanResponse.getData().getOdList().get(0).getSourceId());
                integralVO.setBackground_picture(scanResponse.getData().getOdList().get(0).getImgPath());

                RewardDialog dialog = RewardDialog.newInstance(integralVO);
                dialog.show(getSupportFragmentManager(), "rewardDialog");
                PreferenceHelper.getInstance().put("home_dialog_show", DateUtils.getCurrentDate());
            }
        }


        if (request instanceof AdvertRequest) {
            AdvertResponse adResponse = (AdvertResponse) response;
            if (adResponse != null && adResponse.getData() != null) {
                AdvertRequest adRequest = (AdvertRequest) request;
                // For CP adverts, YQ_AD shows the advert data in a RewardDialog and records the
                // date. KS_AD loads an interstitial only when an advert code is present. Other
                // types do nothing.
                if (adRequest.getCode().equals(AdvertRequest.TYPE_CP)) {
                    if (adResponse.getData().getAdvertType() != null) {
                        if (adResponse.getData().getAdvertType().equals(AdvertResponse.YQ_AD)) {
                            RewardDialog dialog = RewardDialog.newInstance(adResponse.getData());
                            dialog.show(getSupportFragmentManager(), "rewardDialog");
                            PreferenceHelper.getInstance().put("home_dialog_show", DateUtils.getCurrentDate());
                        } else if (adResponse.getData().getAdvertType().equals(AdvertResponse.KS_AD)) {
                            if (adResponse.getData().getAdvertCode() != null && !adResponse.getData().getAdvertCode().isEmpty()) {
                                new AdManager().loadInterstitialAd2(this, code -> ignoreCode(code));
                            }
                        }
                    }
                } else if (adRequest.getCode().equals(AdvertRequest.TYPE_XXL)) {
                    Log.e("AdvertLog", "type= "+adResponse.getData().getAdvertType());
                    if (adResponse.getData().getAdvertType() != null
                            && adResponse.getData().getAdvertType().equals(AdvertResponse.KS_AD)) {
                        if (adResponse.getData().getAdvertCode() != null && !adResponse.getData().getAdvertCode().isEmpty()) {
                            xxlAdReady = true;
                        }
                    }
                }
            }
            return;
        }
        if (request instanceof YFTQueryRequest) {
            FloorYftResponse yftResponse = (FloorYftResponse) response;
            // Each preference is either saved from the response or cleared. open_userface counts
            // as enabled only when it equals "true".
            if (StringUtils.isNotEmpty(yftResponse.getFaceType())) {
                FaceVerifyPrefs.saveFaceType(yftResponse.getFaceType());
            } else {
                FaceVerifyPrefs.clearFaceData();
            }
            if (StringUtils.isEqualNonEmpty("true", yftResponse.getOpen_userface())) {
                FaceVerifyPrefs.saveOpenUserface(true);
            } else {
                FaceVerifyPrefs.saveOpenUserface(false);
            }
            if (StringUtils.isNotEmpty(yftResponse.getCard_no())) {
                PayUtils.saveCardNo(yftResponse.getCard_no());
            } else {
                PayUtils.clearPayInfo();
            }
            // Posted after all preferences are updated, so listeners read the new values.
            de.greenrobot.event.EventBus.getDefault().post(new FaceStatusEvent());

            // Needs both a card number and a face type. It then asks the server whether a face is
            // registered, and runs the face SDK license check only while no successful result is
            // stored.
            if (StringUtils.isNotEmpty(yftResponse.getCard_no()) && StringUtils.isNotEmpty(yftResponse.getFaceType())) {
                HasFaceCertifiedRequest faceRequest = new HasFaceCertifiedRequest();
                faceRequest.setUserid(UserManager.getInstance().getUser().getUserID());
                faceRequest.setNickname(UserManager.getInstance().getUser().getNickName());
                faceRequest.setCardNo(yftResponse.getCard_no());
                faceRequest.setFaceType(yftResponse.getFaceType());
                sendRequest(faceRequest, HasFaceCertifiedResponse.class);
                if (!FaceVerifyPrefs.isLicenseResult()) { //license是否通过
                    FaceVerifier.getInstance().checkLicense(PersonalHomePageActivity.this, new FaceVerifyCallback() {
                        @Override
                        public void onResult(boolean success, int code, String message) {
                            FaceVerifyPrefs.saveLicenseResult(success);
                        }
                    });
                }
            }
        }
        if (request instanceof HasFaceCertifiedRequest) {
            HasFaceCertifiedResponse faceResponse = (HasFaceCertifiedResponse) response;
            Log.e("HasFaceCertifiedRequest", "" + faceResponse.getCode());
            // Code 0 marks a registered face; any other code marks none.
            if (faceResponse.getCode() == 0) {
                FaceVerifyPrefs.saveFaceHave(true);
            } else {
                FaceVerifyPrefs.saveFaceHave(false);
            }
        }
        // Unlike the branches above, this one tests the response type rather than the request
        // type.
        if (response instanceof LaunchImageResponse) {
            cacheAdImage(((LaunchImageResponse) response).getImg());
        }

    }

    public void selectTabThree() {
        // Selects index 3 without checking how many tabs exist.
        binding.tabBar.setSelectTab(3);
    }

    /**
     * Selects the first item titled "工作台". Without a fetched tab bar or its items, nothing
     * happens.
     */
    private void selectWorkbenchTab() {
        if (tabBar == null || tabBar.getItems() == null) {
            return;
        }
        for (int i = 0; i < tabBar.getItems().size(); i++) {
            if (tabBar.getItems().get(i).getTitle().equals("工作台")) {
                binding.tabBar.setSelectTab(i);
                break;
            }
        }
    }

    /**
     * The alias is delivered asynchronously to the JPush callback under sequence 1011, not
     * returned here.
     */
    private static void refreshPushAlias() {
        JPushInterface.getAlias(AppInfo.getContext(), 1011);
    }

    public void onTopicLoaded() {
        binding.tabBar.setSelectTab(1);
    }

    /**
     * Fetches the mall token only until one fetch succeeds. On code "0" the token is stored and
     * the fetched flag set; any other code shows the server message; a null code does neither. The
     * tab is opened in every case, including a network error, so a failed fetch still opens it
     * with whatever token is stored.
     */
    public void fetchMallTokenThenOpen(int index, WidgetEvent event) {
        if (!mallTokenFetched) {
            HttpApiManager.getDefaultApi()
                    .getMallToken(OpenKeyUtils.getEncodedOpenKey())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<MallTokenResponse>() {
                                   @Override
                                   public void accept(MallTokenResponse response) throws Exception {
                                       if (response.getCode() != null) {
                                           if (response.getCode().equals("0")) {
                                               PreferenceHelper.getInstance().put("SP_MALL_TOKEN", response.getMallToken());
                                               mallTokenFetched = true;
                                           } else {
                                               ToastUtils.show(response.getMsg());
                                           }
                                       }
                                       openTabWithMallToken(index, event);
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    openTabWithMallToken(index, event);
                                }
                            });
        } else {
            openTabWithMallToken(index, event);
        }
    }

    private void openTabWithMallToken(int index, WidgetEvent event) {
        // Clears the request flag so the next placeholder tab can start its own token detour.
        mallTokenRequested = false;
        // Replaces the placeholder with the stored token, or with "" if none is stored. For
        // example, "…?t=$mallToken" becomes "…?t=abc" when "abc" is stored.
        if (event.getUrl() != null && event.getUrl().contains("$mallToken")) {
            event.setUrl(event.getUrl().replace("$mallToken", PreferenceHelper.getInstance().getString("SP_MALL_TOKEN", "")));
        }

        // An index of -1 means there is no tab. The event is then launched as a widget page, but
        // only if the router supports it.
        if (index != -1) {
            showTab(index, event);
        } else if (WidgetRouter.Factory.getInstance().isSupported(event)) {
            new WidgetEventMapper.WidgetEventBuilder(this).setWidgetEvent(event).launch();
        }
    }

}
