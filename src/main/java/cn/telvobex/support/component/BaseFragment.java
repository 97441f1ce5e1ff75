/*
 * Supplies the shared plumbing for data-binding fragments: onCreateView inflates the layout from
 * getLayout, wires the toolbar and title, lets the subclass run initFragment, then applies the
 * status-bar offset. Network calls go through the request overloads to HttpApiManager with a
 * FragmentRequestCallback that holds the fragment weakly and reports back through onCached,
 * onResponse and onFailure, which subclasses override. Uploads report back through the onUpload
 * hooks. A single loadingDialog is shared by the show and hide methods and by the default failure
 * handlers. The class also handles logout navigation, customer-service launching, lazy loading on
 * visibility and back-key routing.
 */
package cn.telvobex.support.component;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.LaunchTimeHolder;
import cn.telvobex.feparks.function.main.utils.StyleUtils;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.event.LaunchEvent;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.model.protocol.WechatKeFuRequest;
import cn.telvobex.feparks.model.protocol.WechatKeFuResponse;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageRequest;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.fragmentstack.FragmentConfig;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.WebViewUtils;

import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import de.greenrobot.event.EventBus;

/**
 * Subclasses supply getLayout and initFragment. T is the binding class for that layout, and
 * binding is only assigned in onCreateView, so it is null before that callback.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends FragmentConfig {

    public static final String CUSTOM_USER_AGENT = "yuanquan-android";
    protected T binding;
    /**
     * When true, onLazyLoad runs the next time the fragment becomes user-visible. setLazyLoad
     * forces it to false when canLazyLoad is false.
     */
    protected boolean lazyLoad = false;
    /**
     * Set through setEvent before the view is created. Its title fills the toolbar in
     * onCreateView, and its kfid chooses the customer-service route in callUpWechatKeFu.
     */
    protected WidgetEvent event;
    /**
     * When false, or when no toolbar was found, initStatus leaves both the navigation icon and the
     * toolbar layout margin untouched.
     */
    protected boolean isAddStatus = true;
    protected Toolbar mToolbar;
    protected View mToolbarLayout;
    /**
     * Holds at most one dialog: showLoadingDialog returns early while this is non-null, so the
     * hide and cancel paths clear it.
     */
    private AlertDialog loadingDialog;

    private void initStatus() {
        if (!isAddStatus || mToolbar == null) {
            return;
        }
        // Particular intents get a dark back icon instead of the status-bar offset; the two
        // branches never both run.
        if (StyleUtils.isParticularIntent(getActivity())) {
            mToolbar.setNavigationIcon(R.drawable.toolbar_new_black_back);
        } else {
            addStatusView();
        }
    }

    /**
     * True only when errorMessage is non-empty and contains message; for example "connect failed:
     * Network is unreachable" matches "Network is unreachable".
     */
    protected static boolean isFailureMessage(String errorMessage, String message) {
        return !TextUtils.isEmpty(errorMessage) && errorMessage.contains(message);
    }

    private void setToolbarTitle() {

        // Without an event, or with an empty title, the toolbar title stays the empty string set
        // in setupToolbar.
        if (event == null) return;

        if (!TextUtils.isEmpty(event.getTitle()))
            setTitle(event.getTitle());

    }

    private void setupToolbar() {
        // The layout must use the id R.id.toolbar for the toolbar to be picked up; otherwise the
        // overload below returns and mToolbar is not assigned.
        setupToolbar((Toolbar) binding.getRoot().findViewById(R.id.toolbar));
    }

    private void setupToolbar(Toolbar toolbar) {
        if (toolbar == null) {
            return;
        }
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        mToolbar = toolbar;
        // Clears the built-in title, because titles are shown in the custom toolbar_title_tv view
        // (see setTitle).
        mToolbar.setTitle("");
        // Assigned here only when a toolbar was found, so a layout without a toolbar also leaves
        // the toolbar layout unset.
        mToolbarLayout = binding.getRoot().findViewById(R.id.toolbar_layout);
    }

    /**
     * Gives a 25 dp top margin to views whose layout params are Linear, Frame or Relative; any
     * other params type is set back unchanged.
     */
    protected void addStatusTopMargin(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp instanceof LinearLayout.LayoutParams) {
            ((LinearLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
        } else if (lp instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
        } else if (lp instanceof RelativeLayout.LayoutParams) {
            ((RelativeLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
        }
        // Setting the params again makes the view request a new layout so the margin takes effect.
        view.setLayoutParams(lp);
    }

    public void addStatusView() {
        // Runs only on API 21 (Lollipop) and later, and gives the toolbar layout the same 25 dp
        // top margin as addStatusTopMargin.
        if (mToolbarLayout != null && (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)) {
            ViewGroup.LayoutParams lp = mToolbarLayout.getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
            } else if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
            } else if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(25);
            }
            mToolbarLayout.setLayoutParams(lp);
        }
    }

    /**
     * Opens the URL returned by the customer-service request in a widget page titled 在线客服. A null
     * result shows a busy toast and launches nothing.
     */
    public void callHuanXinKeFu(WechatKeFuResponse response) {
        String keFu = response.getResult();
        if (keFu == null) {
            ToastUtils.show("服务器忙，请稍后再试试");
            return;
        }
        new WidgetEventBuilder(getActivity())//
                .setItemCodeFromInt(0)//
                .setUrl(keFu)//
                .setTitle("在线客服")//
                .launch();
    }

    public void callUpWechatKeFu(WechatKeFuResponse response) {
        String keFu = "";
        String corpId = "";
        // A non-empty kfid on the event takes priority: it builds a kfid URL with a corp id.
        // Otherwise the response result is used, with an empty corp id.
        if (event != null && event.getKfid() != null && !event.getKfid().isEmpty()) {
            keFu = "https://work.weixin.qq.com/kfid/" + event.getKfid();
            corpId = "YOUR_WECHAT_CORP_ID";
        } else {
            // A null result becomes an empty string, so the empty-URL toast covers both null and
            // empty results.
            keFu = response.getResult() != null ? response.getResult() : "";
            if (keFu == null || keFu.isEmpty())
                ToastUtils.show("客服地址为空");
        }

        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        // The chat request is sent only when the installed WeChat reports a supported API level at
        // or above this value; below it nothing is sent and no message is shown.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            req.corpId = corpId;
            req.url = keFu;
            api.sendReq(req);
        }
    }

    /**
     * Lazy loading is allowed only from API 15 (Ice Cream Sandwich MR1) on; setLazyLoad checks
     * this.
     */
    public boolean canLazyLoad() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
    }

    /**
     * Returns null instead of throwing when the fragment currently has no view.
     */
    public View findViewById(final int id) {
        if (getView() == null) {
            return null;
        }
        return getView().findViewById(id);
    }

    public abstract int getLayout();

    /**
     * Requires setupToolbar to have found a toolbar; with mToolbar null this call throws
     * NullPointerException.
     */
    public View getTitle() {
        return mToolbar.findViewById(R.id.toolbar_title_tv);
    }

    /**
     * Dismisses the dialog and forgets it, so the next showLoadingDialog builds a new one; a
     * second call does nothing.
     */
    public void hiddenLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void hideToolbarLine() {
        if (mToolbarLayout != null) {
            mToolbarLayout.findViewById(R.id.toolbar_divider).setVisibility(View.GONE);
        }
    }

    public abstract void initFragment();

    /**
     * Sends a logout request and logs out of push and UserManager. It then opens a landing screen
     * chosen by user type, posts LogoutEvent, and clears the lock flag, a stored preference value
     * and the WebView cookies.
     */
    public void logout() {
        request(new LogoutRequest(), Response.class);
        JPushUtil.getJPushUtil().logoutPush();
        String userType = UserManager.getInstance().getUser().getUserType();
        UserManager.getInstance().logout();
        // map the user type to the screen shown after logout
        int businessType = -1;
        // userType must not be null, since switching on a null String throws NullPointerException.
        // Example: "1" maps to 3, which selects MainWithBottomBarActivity; "3" maps to 1, which
        // selects PersonalHomePageActivity.
        switch (userType) {
            case "0": {
                businessType = 0;
                break;
            }
            case "1": {
                businessType = 3;
                break;
            }
            case "2": {
                businessType = 2;
                break;
            }
            case "3": {
                businessType = 1;
                break;
            }
            case "4": {
                businessType = 4;
                break;
            }
            // Any other type leaves businessType at -1, so no intent is built and no screen is
            // started, but the rest of logout still runs.
            default: {
                break;
            }
        }
        Intent intent = null;
        switch (businessType) {
            case 0:
            case 1:
            case 2:
                intent = new Intent(getActivity(), PersonalHomePageActivity.class);
                intent.putExtra(PersonalHomePageActivity.logoutExtra, true);
                break;
            case 3:
            case 4:
                intent = new Intent(getActivity(), MainWithBottomBarActivity.class);
                intent.putExtra(MainWithBottomBarActivity.LOGOUT_FLAG, true);
                break;
        }
        // Posted whether or not a screen is started.
        EventBus.getDefault().post(new LogoutEvent());
        if (intent != null) {
            startActivity(intent);
        }
        // Resets the lock-password flag and blanks a second stored entry.
        PreferenceHelper.getInstance().put("ISSETTING_LOCK_PASSWORD", false);
        PreferenceHelper.getInstance().put("[B@1590756", "");
        WebViewUtils.clearCookies(getActivity());
    }

    /**
     * The default back handling finishes the hosting activity; setKeyListener routes the back key
     * here, and subclasses may override it.
     */
    public void onBackPressed() {
        getActivity().finish();
    }

    /**
     * Called from FragmentRequestCallback.onCacheLoaded with a cached response; empty by default.
     */
    protected void onCached(Response response) {

    }

    /**
     * Called after the positive button of showConfirmDialog, with that dialog's requestCode and
     * responseObject.
     */
    public void onConfirm(int requestCode, Object responseObject) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Turns on options-menu callbacks for every subclass.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: the binding must exist before the toolbar lookup, and the toolbar before
        // the event title. initFragment runs before initStatus, so a subclass that sets
        // isAddStatus to false there skips the status offset.
        binding = DataBindingUtil.inflate(inflater, getLayout(), container, false);
        setupToolbar();
        setToolbarTitle();
        initFragment();
        initStatus();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops onEventMainThread from receiving LaunchEvent after destruction.
        EventBus.getDefault().unregister(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Called when the user cancels a cancelable loading dialog, after loadingDialog has already
     * been cleared.
     */
    protected void onDialogCancel(int requestCode) {
    }

    public void onEventMainThread(LaunchEvent event) {
        // ignore launch events arriving within 500 ms of the previous request
        if (System.currentTimeMillis() - LaunchTimeHolder.getLastTime() < 500L) {
            return;
        }
        // The timestamp lives in LaunchTimeHolder and is shared by all fragments. Example: last
        // request at 1000 ms; an event at 1300 is skipped, and one at 1600 proceeds and stores
        // 1600.
        LaunchTimeHolder.setLastTime(System.currentTimeMillis());
        request(new LaunchImageRequest(), LaunchImageResponse.class);
    }

    /**
     * Dismisses the loading dialog, then picks a toast; an override that skips super leaves the
     * dialog showing.
     */
    protected void onFailure(Request request, String errorCode, String errorMessage) {
        hiddenLoadingDialog();
        String toastErrorMessage;
        // Error code -400 asks the user to log in again; messages about an unreachable network or
        // an unresolved host get a generic network toast.
        if ("-400".equals(errorCode)) {
            toastErrorMessage = "请重新登录";
        } else if (isFailureMessage(errorMessage, "Network is unreachable") ||
                isFailureMessage(errorMessage, "Unable to resolve host")) {
            toastErrorMessage = "网络异常，请检查网络后重试！";
        } else if (isFailureMessage(errorMessage, "INVALID_NAMESPACE：GetPubKeyRequest")) {
            return;
        } else if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
            return;
        } else {
            ToastUtils.showRes(R.string.net_error);
            return;
        }
        ToastUtils.show(toastErrorMessage);
    }

    public void onLazyLoad() {
        // Clearing the flag makes the load run once. An override that keeps lazyLoad true reloads
        // on every later visible hint.
        lazyLoad = false;
    }

    protected void onResponse(Request request, Response response) {
    }

    /**
     * Like onFailure but without the special cases: a non-empty message is shown as is, otherwise
     * net_error is shown.
     */
    protected void onUploadFailure(FileRequest request, String errorCode, String errorMessage) {
        hiddenLoadingDialog();
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        } else {
            ToastUtils.showRes(R.string.net_error);
        }
    }

    protected void onUploadResponse(FileRequest request, Response response) {

    }

    /**
     * Receives the attachment result from the upload handler's onAttachmentUpdated; empty by
     * default.
     */
    protected void onUploadUrlReturn(FileRequest request, AttachmentUpdateResponse response) {
    }

    /**
     * Sets a zero top margin on the root view's layout params, but only when a toolbar layout
     * exists.
     */
    public void removeStatusView() {
        if (mToolbarLayout != null) {
            ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
            if (lp instanceof LinearLayout.LayoutParams) {
                ((LinearLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(0);
            } else if (lp instanceof FrameLayout.LayoutParams) {
                ((FrameLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(0);
            } else if (lp instanceof RelativeLayout.LayoutParams) {
                ((RelativeLayout.LayoutParams) lp).topMargin = DisplayUtil.dpToPx(0);
            }
        }
    }

    /**
     * Routes by request type: a Request4RESTful goes to request4Https when isWithHttps is true and
     * to request4RESTful otherwise; any other Request goes straight to HttpApiManager.request.
     * Each path wraps this fragment in a new FragmentRequestCallback.
     */
    public <T extends Response> void request(Request request, Class<T> clazz) {
        if (request instanceof Request4RESTful) {
            if (((Request4RESTful) request).isWithHttps()) {
                request4Https(((Request4RESTful) request), clazz);
                return;
            }
            request4RESTful(((Request4RESTful) request), clazz);
            return;
        }
        HttpApiManager.request(request, new FragmentRequestCallback(this, clazz, request));
    }

    /**
     * With withHttps true the request must be a Request4RESTful, since it is cast without a check
     * and any other type throws ClassCastException. For such a request the result matches
     * request(request, clazz).
     */
    public <T extends Response> void request(Request request, Class<T> clazz, boolean withHttps) {
        if (withHttps) {
            if (((Request4RESTful) request).isWithHttps()) {
                request4Https(((Request4RESTful) request), clazz);
            } else {
                request4RESTful(((Request4RESTful) request), clazz);
            }
        } else {
            request(request, clazz);
        }
    }

    public <T extends Response> void request4Https(Request4RESTful request, Class<T> clazz) {
        HttpApiManager.request(request, new FragmentRequestCallback(this, clazz, request));
    }

    /**
     * Makes the same call as request4Https: both pass a FragmentRequestCallback to
     * HttpApiManager.request.
     */
    public <T extends Response> void request4HttpsNoLeak(Request4RESTful request, Class<T> clazz) {
        HttpApiManager.request(request, new FragmentRequestCallback(this, clazz, request));
    }

    public <T extends Response> void request4RESTful(Request4RESTful request, Class<T> clazz) {
        // RESTful requests go through HttpApiManager.requestRestful; the overload below also
        // passes cusTag along.
        HttpApiManager.requestRestful(request, new FragmentRequestCallback(this, clazz, request));
    }

    public <T extends Response> void request4RESTful(Request4RESTful request, Class<T> clazz, String cusTag) {
        HttpApiManager.requestRestful(request, new FragmentRequestCallback(this, clazz, request), cusTag);
    }

    public void requestKeFu() {
        // The WechatKeFuResponse comes back through onResponse, where it can be passed to
        // callHuanXinKeFu or callUpWechatKeFu.
        request(new WechatKeFuRequest(), WechatKeFuResponse.class);
    }

    public void setEvent(WidgetEvent event) {
        this.event = event;
    }

    public void setKeyListener() {

        // Does nothing before onCreateView has created the binding.
        if (binding == null) return;

        // The root view must be focusable and focused to receive key events.
        binding.getRoot().setFocusableInTouchMode(true);
        binding.getRoot().requestFocus();
        binding.getRoot().setOnKeyListener((v, keyCode, event) -> {

            // Only the ACTION_DOWN of the back key is consumed and sent to onBackPressed; every
            // other key, and the back key's ACTION_UP, returns false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    onBackPressed();
                    return true;
                }
            }

            return false;
        });
    }

    public void setLazyLoad(boolean lazyLoad) {
        // On devices below API 15 the flag is forced to false, whatever value is passed.
        this.lazyLoad = canLazyLoad() ? lazyLoad : false;
    }

    public void setStatusBarColor(int color) {
        // Does nothing unless the host is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setStatusBarColorCompat(color);
        }
    }

    public void setTitle(String title) {
        if (mToolbar != null) {
            ((TextView) mToolbar.findViewById(R.id.toolbar_title_tv)).setText(title);
        }
        // Setting a title also makes the toolbar layout visible, so a hidden toolbar reappears.
        if (mToolbarLayout != null) {
            mToolbarLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setToolbarBackgroundColor(int color) {
        if (mToolbar == null) {
            return;
        }
        mToolbar.setBackgroundColor(color);
    }

    public void setToolbarTitleColor(int color) {
        if (mToolbar == null) {
            return;
        }
        ((TextView) mToolbar.findViewById(R.id.toolbar_title_tv)).setTextColor(color);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Example: with lazyLoad true, a true hint calls onLazyLoad, whose default clears
        // lazyLoad, so a later true hint does nothing. A false hint never loads.
        if (lazyLoad && isVisibleToUser) {
            onLazyLoad();
        }
    }

    public void showConfirmDialog(String message, int requestCode, Object responseObject) {
        android.support.v7.app.AlertDialog.Builder alterDialog = new android.support.v7.app.AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        alterDialog.setMessage(message);
        // Both buttons dismiss the dialog, but only the positive one calls onConfirm; cancelling
        // calls nothing.
        alterDialog.setPositiveButton(getString(R.string.ok),
                (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    onConfirm(requestCode, responseObject);
                });
        alterDialog.setNegativeButton(getString(R.string.cancel),
                (dialog, which) -> dialog.dismiss());
        alterDialog.create().show();
    }

    public void showLoadingDialog() {
        // Defaults: no message, cancelable, request code 0.
        showLoadingDialog(null, true, 0);
    }

    public void showLoadingDialog(String message, boolean cancelable, int requestCode) {
        // While a dialog is already showing, the new message, cancelable flag and request code are
        // ignored.
        if (loadingDialog != null) {
            return;
        }
        loadingDialog = new AlertDialog.Builder(getActivity()).setCancelable(cancelable)
                .setOnCancelListener(dialog -> {
                    // loadingDialog is cleared before onDialogCancel, so that hook can show a new
                    // dialog.
                    loadingDialog = null;
                    onDialogCancel(requestCode);
                })
                .create();
        // The custom layout replaces the window content after show(), and the window is then sized
        // to 200 by 150 dp.
        loadingDialog.show();
        Window window = loadingDialog.getWindow();
        LayoutInflater inflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.loading_dialog, null);
        window.setContentView(layout);
        window.setLayout(DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(150));
        TextView tvMessage = (TextView) window
                .findViewById(com.kwad.sdk.R.id.title);
        ProgressBar bar = (ProgressBar) window.findViewById(R.id.progress);
        Drawable drawable = bar.getIndeterminateDrawable();
        // Tints the spinner with the theme's primary_color attribute using MULTIPLY.
        drawable.setColorFilter(DrawableUtil.getThemeColor(getActivity().getTheme(), R.attr.primary_color),
                PorterDuff.Mode.MULTIPLY);
        // A null or empty message keeps the layout's default title text.
        if (message != null && !"".equals(message)) {
            tvMessage.setText(message);
        }
    }

    public void showLoadingDialog(boolean cancelable, int requestCode) {
        showLoadingDialog(null, cancelable, requestCode);
    }

    public void showSessionTimeoutDialog(String message) {
        android.support.v7.app.AlertDialog.Builder alterDialog = new android.support.v7.app.AlertDialog.Builder(
                new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
        // Both the OK button and any cancel run logout, so closing the dialog always logs the user
        // out.
        alterDialog.setCancelable(true).setTitle("请重新登录").setMessage(message)
                .setPositiveButton("确定", (dialogInterface, which) -> logout())
                .setOnCancelListener(dialog -> logout()).create()
                .show();
    }

    @Override
    public void startActivity(Intent intent) {
        // Delegates to the host activity, so results go to the activity's onActivityResult rather
        // than this fragment's; startActivityForResultBySuper keeps the fragment route.
        getActivity().startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        getActivity().startActivityForResult(intent, requestCode);
    }

    public void startActivityForResultBySuper(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public <T extends Response> HttpMultipartUpload upload(FileRequest request, Class<T> clazz) {
        // Uses an empty custom tag.
        return upload(request, clazz, "");
    }

    public <T extends Response> HttpMultipartUpload upload(final FileRequest request, Class<T> clazz, String cusTag) {
        // Each callback first runs the parent FileUploadHandler handling and then the matching
        // onUpload hook.
        FileUploadHandler<T> handler = new FileUploadHandler<T>(clazz) {

            @Override
            public void onAttachmentUpdated(AttachmentUpdateResponse response) {
                BaseFragment.this.onUploadUrlReturn(request, response);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);
                BaseFragment.this.onUploadFailure(request, errorCode, errorMessage);
            }

            @Override
            public void onModelSuccess(T response) {
                super.onModelSuccess(response);
                BaseFragment.this.onUploadResponse(request, response);
            }
        };
        return HttpApiManager.uploadFileWithGuid(request, handler, cusTag);
    }

    /**
     * Holds the fragment only weakly, so a pending request does not keep it reachable; once the
     * fragment is collected, success and failure results are dropped.
     */
    static class FragmentRequestCallback<T extends Response> extends ModelResponseHandler<T> {
        private WeakReference<BaseFragment> mFragmentRef;
        private Request mRequest;

        public FragmentRequestCallback(BaseFragment fragment, Class clazz, Request request) {
            super(clazz);
            mRequest = request;
            mFragmentRef = new WeakReference<>(fragment);
            // Starts cache loading as soon as the callback is built, before the request is handed
            // to HttpApiManager.
            loadFromCache();
        }

        @Override
        public void onCacheLoaded(T response) {
            // Unlike the two methods below, this parent handling runs even when the fragment is
            // gone.
            super.onCacheLoaded(response);
            BaseFragment fragment = mFragmentRef.get();
            if (fragment != null) {
                fragment.onCached(response);
            }
        }

        @Override
        public void onModelFailure(String errorCode, String errorMessage) {
            BaseFragment fragment = mFragmentRef.get();

            if (fragment != null) {
                // The parent handling runs only while the fragment is alive, and before the
                // fragment hook.
                super.onModelFailure(errorCode, errorMessage);
                fragment.onFailure(mRequest, errorCode, errorMessage);
            }
        }

        @Override
        public void onModelSuccess(T response) {
            BaseFragment fragment = mFragmentRef.get();

            if (fragment != null) {
                super.onModelSuccess(response);
                fragment.onResponse(mRequest, response);
            }
        }

    }

}
