/*
 * Base screen for the app's activities: it applies theme and locale, registers each instance in
 * ActivityRegistry and ActivityStack, and sends HTTP requests whose results come back to
 * overridable hooks such as onRequestSucceeded and onRequestFailed through a weakly held callback.
 * It also keeps one loading dialog, a custom toolbar title view and confirm dialogs. Launches pass
 * through ActivityRouter; a routed startActivityForResult is parked as a pending intent and
 * replayed from onActivityResult. onStop records whether the app left the foreground, and the next
 * onStart may then show LockActivity; logout and clearLoginState end the session and return to
 * PersonalHomePageActivity.
 */
package cn.telvobex.support.component;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.ViewDataBinding;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatDrawableManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.faceverify.FaceVerifyPrefs;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.login.WelcomeActivity;
import cn.telvobex.feparks.function.login.activity.LoginActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity;
import cn.telvobex.feparks.function.setting.LanguageHelper;
import cn.telvobex.feparks.function.setting.LanguageUtils;
import cn.telvobex.feparks.function.setting.lock.LockActivity;
import cn.telvobex.feparks.model.event.LabelHolder;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.utils.ActivityRouter;
import cn.telvobex.feparks.utils.ActivityStack;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.RetrofitClient;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.utils.ActivityRegistry;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StatusBarUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.WebViewUtils;

import com.baidu.mobstat.MtjConfig;
import com.baidu.mobstat.StatService;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import static java.lang.Boolean.FALSE;
import static java.lang.Boolean.TRUE;

public class BaseActivity extends RxAppCompatActivity {
    /**
     * Filled once in the static block below with four login, welcome and lock screen classes; the
     * list is public and mutable, so other code may add to it.
     */
    public static List<Class> exemptActivities = new ArrayList<>();

    private static int launchCount = 0;
    /**
     * Static, so analytics auto-tracing is set up at most once per process: the first onCreate
     * that sees PROTOCOL_READ true sets it false, and until then each new activity checks again.
     */
    private static boolean trackingPending = true;

    /**
     * A launch held back because ActivityRouter handled it in startActivityForResult; it is
     * replayed in onActivityResult and cleared afterwards, together with hasPendingIntent and
     * pendingRequestCode.
     */
    private Intent pendingIntent;
    private int pendingRequestCode;
    private boolean hasPendingIntent;

    protected Toolbar toolbar;
    /**
     * At most one loading dialog per activity; null means none is showing, and showLoadingDialog
     * uses that to refuse a second one.
     */
    private AlertDialog loadingDialog;
    /**
     * Starts true so the first onStart never opens the lock screen; onStop recomputes it from
     * isInForeground.
     */
    private boolean inForeground = true;

    static {
        exemptActivities.add(LoginActivity.class);
        exemptActivities.add(LoginForVisitorActivity.class);
        exemptActivities.add(WelcomeActivity.class);
        exemptActivities.add(LockActivity.class);
    }

    private void clearPendingIntent() {
        pendingIntent = null;
        hasPendingIntent = false;
    }

    private void setPendingIntent(Intent intent, int requestCode) {
        pendingIntent = intent;
        hasPendingIntent = true;
        pendingRequestCode = requestCode;
    }

    /**
     * Starts a multipart upload and adapts its callbacks to this activity's hooks: success and
     * failure run the handler's own logic first and then onUploadSucceeded or onUploadFailed,
     * while attachment updates and progress go straight to onAttachmentUploaded and onProgress2.
     */
    public <T extends Response> HttpMultipartUpload uploadFile(
            final FileRequest request, Class<T> responseCls) {
        FileUploadHandler<T> callback =
                new FileUploadHandler<T>(responseCls) {
                    @Override
                    public void onModelSuccess(T response) {
                        super.onModelSuccess(response);
                        onUploadSucceeded(request, response);
                    }

                    @Override
                    public void onAttachmentUpdated(AttachmentUpdateResponse response) {
                        onAttachmentUploaded(request, response);
                    }

                    @Override
                    public void onModelFailure(String errorCode, String errorMessage) {
                        super.onModelFailure(errorCode, errorMessage);
                        onUploadFailed(request, errorCode, errorMessage);
                    }

                    @Override
                    public void onProgress(long progress, long max) {
                        onProgress2(progress, max);
                    }
                };
        HttpMultipartUpload post = HttpApiManager.uploadFile(request, callback);
        return post;
    }

    protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse response) {
    }

    protected void onProgress2(long progress, long max) {
    }

    /**
     * Default failure handling closes the loading dialog and toasts the server message, falling
     * back to the net_error string when the message is null or empty.
     */
    protected void onUploadFailed(FileRequest request, String errorCode, String errorMessage) {
        dismissLoadingDialog();
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        } else {
            ToastUtils.show(R.string.net_error);
        }
    }

    protected void onUploadSucceeded(FileRequest request, Response response) {
    }

    /**
     * Both binders require the binding's root to contain a view with id toolbar.
     */
    public void bindToolbar(ViewDataBinding binding, boolean showTitle) {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        initToolbar(toolbar, showTitle);
    }

    public void bindToolbarDefault(ViewDataBinding binding) {
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        initToolbar(toolbar, TRUE);
    }

    /**
     * Must run before any method that touches toolbar, such as setTitleText, setTitleColor or
     * setToolbarBackground, which dereference it without a null check. The built-in title is
     * blanked so only the custom toolbar_title_tv text shows, preset to the app name; the
     * navigation icon is set after setSupportActionBar.
     */
    public void initToolbar(Toolbar toolbar, boolean showTitle) {
        this.toolbar = toolbar;

        this.toolbar.setTitle("");

        setTitleText(getResources().getString(R.string.app_name));

        setSupportActionBar(toolbar);

        toolbar.setNavigationIcon(R.drawable.toolbar_new_black_back);
    }

    public void setTitleClickListener(View.OnClickListener listener) {
        TextView viewById = toolbar.findViewById(R.id.toolbar_title_tv);
        viewById.setOnClickListener(listener);
    }

    /**
     * Each send wraps the call in a new ActivityRequestCallback holding the request, so results
     * reach onRequestSucceeded or onRequestFailed together with the request that produced them.
     */
    public <T extends Response> void sendRestRequest(Request4RESTful request,
            Class<T> responseCls) {
        HttpApiManager.requestRestful(request, new ActivityRequestCallback<>(this, responseCls, request));
    }

    /**
     * key is passed through unchanged to HttpApiManager.requestRestful.
     */
    public <T extends Response> void sendRestRequestWithKey(Request4RESTful request,
            Class<T> responseCls, String key) {
        HttpApiManager.requestRestful(request, new ActivityRequestCallback<>(this, responseCls, request), key);
    }

    public <T extends Response> void sendRestRequestHttps(Request4RESTful request,
            Class<T> responseCls) {
        HttpApiManager.requestHttps(request, new ActivityRequestCallback<>(this, responseCls, request));
    }

    /**
     * Any Request4RESTful goes to requestHttps when isWithHttps() is true and to requestRestful
     * otherwise; every other Request uses HttpApiManager.request.
     */
    public <T extends Response> void sendRequest(Request request, Class<T> responseCls) {
        // RESTful requests go over HTTPS or plain HTTP depending on the request's flag
        if (request instanceof Request4RESTful) {
            Request4RESTful request4RESTful = (Request4RESTful) request;
            if (request4RESTful.isWithHttps()) {
                sendRestRequestHttps(request4RESTful, responseCls);
            } else {
                sendRestRequest(request4RESTful, responseCls);
            }
        } else {
            ActivityRequestCallback<T> callback = new ActivityRequestCallback<>(this, responseCls, request);
            HttpApiManager.request(request, callback);
        }
    }

    protected void onRequestSucceeded(Request request, Response response) {

    }

    /**
     * Error code "-400" opens the session-expired dialog, whose buttons call logout, which itself
     * sends a LogoutRequest; excluding LogoutRequest here keeps a failing logout from opening the
     * dialog again and looping.
     */
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        dismissLoadingDialog();
        if ("-400".equals(errorCode) && !(request instanceof LogoutRequest)) {
            showSessionExpiredDialog(errorMessage);
        } else if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        } else {
            ToastUtils.show(R.string.net_error);
        }
    }

    /**
     * Receives the responses that ActivityRequestCallback gets through onCacheLoaded.
     */
    protected void onRequestError(Response response) {
    }

    public void showConfirmDialog(String message, final int code, final Object data) {
        showConfirmDialogWithTitle(null, message, code, data);
    }

    public void onConfirm(int code, Object data) {

    }

    /**
     * A null or empty title leaves the dialog untitled. OK dismisses and calls onConfirm with the
     * code and data given here, so one activity can tell several confirm dialogs apart; Cancel
     * only dismisses.
     */
    public void showConfirmDialogWithTitle(String title, String message, final int code, final Object data) {
        AlertDialog.Builder dialog =
                new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.this,
                        R.style.AlertDialogCustom));
        if (StringUtils.isNotEmpty(title))
            dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setPositiveButton(getString(R.string.ok),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onConfirm(code, data);
                    }
                });
        dialog.setNegativeButton(getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.create().show();
    }

    public void showLoading(boolean cancelable, final int requestCode) {
        showLoadingDialog(null, cancelable, requestCode);
    }

    /**
     * Returns at once if a loading dialog already exists, so message, cancelable and requestCode
     * of a second call are ignored until dismissLoadingDialog or a cancel clears the field.
     * Cancelling nulls the field before calling onLoadingCancelled with requestCode.
     */
    public void showLoadingDialog(String message, boolean cancelable, final int requestCode) {
        if (loadingDialog != null) {
            return;
        }

        loadingDialog = new AlertDialog.Builder(
                new ContextThemeWrapper(this, R.style.AlertDialogCustom))
                .setCancelable(cancelable)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        loadingDialog = null;
                        onLoadingCancelled(requestCode);
                    }
                })
                .create();
        // The dialog is shown first and its window content then replaced with loading_dialog,
        // sized 200 by 150 dp; the title and progress views are looked up in that new content, so
        // the layout must contain both ids.
        loadingDialog.show();
        View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.loading_dialog, null);
        Window window = loadingDialog.getWindow();
        window.setContentView(v);
        window.setLayout(DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(150));
        TextView title = window.findViewById(R.id.title);

        ProgressBar progress = window.findViewById(R.id.progress);
        // Tints the spinner with the theme's primary_color attribute.
        progress.getIndeterminateDrawable().setColorFilter(
                DrawableUtil.getThemeColor(getTheme(), R.attr.primary_color),
                PorterDuff.Mode.MULTIPLY);
        // Only a non-null, non-empty message overrides the layout's title text.
        if (message != null && !"".equals(message)) {
            title.setText(message);
        }
    }

    public void setLoadingMessage(String message) {
        if (loadingDialog != null) {
            TextView title =
                    loadingDialog.getWindow().findViewById(R.id.title);
            title.setText(message);
        }
    }

    protected void onLoadingCancelled(final int requestCode) {

    }

    @Override
    protected void attachBaseContext(Context base) {
        String language = LanguageUtils.getLanguage(base);
        String localeName = "";
        if (TextUtils.isEmpty(language)) {
            localeName = "";
        } else if (language.equals("")) {
            localeName = "";
        } else if (language.equals("")) {
            localeName = "";
        } else if (!language.equals("")) {
            localeName = "";
        }
        super.attachBaseContext(LanguageHelper.wrapContext(base, localeName));
    }

    /**
     * Returns "" until PROTOCOL_READ is true, null when this process is not at foreground
     * importance, and otherwise the class name of the base activity of the most recent task, since
     * getRunningTasks is limited to one entry. An empty task list makes get(0) throw, which
     * isInForeground catches.
     */
    public String getTopActivityName(Context context) {
        boolean is_Protocol = PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false);
        if (!is_Protocol)
            return "";
        String topActivityClassName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningTaskInfo = am.getRunningTasks(1);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(process);
        if (runningTaskInfo != null && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
            ComponentName baseActivity = runningTaskInfo.get(0).baseActivity;
            topActivityClassName = baseActivity.getClassName();
        }
        return topActivityClassName;
    }

    /**
     * Static nested class holding a WeakReference, so a pending request does not keep a closed
     * activity reachable; once the activity is collected every callback, including the superclass
     * handling, is skipped. The constructor calls loadFromCache, so a cached response may arrive
     * through onCacheLoaded before the network reply.
     */
    static class ActivityRequestCallback<T extends Response> extends ModelResponseHandler<T> {

        private Request request;
        private WeakReference<BaseActivity> activityRef;

        public ActivityRequestCallback(BaseActivity activity, Class cls, Request request) {
            super(cls);

            this.request = request;
            activityRef = new WeakReference<BaseActivity>(activity);

            loadFromCache();
        }

        @Override
        public void onModelSuccess(T response) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                super.onModelSuccess(response);
                activity.onRequestSucceeded(request, response);
            }
        }

        @Override
        public void onModelFailure(String errorCode, String errorMessage) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                super.onModelFailure(errorCode, errorMessage);
                activity.onRequestFailed(request, errorCode, errorMessage);
            }
        }

        @Override
        public void onCacheLoaded(T response) {
            BaseActivity activity = activityRef.get();
            if (activity != null) {
                super.onCacheLoaded(response);
                // Cached responses go to onRequestError, not onRequestSucceeded.
                activity.onRequestError(response);
            }
        }
    }

    public void setToolbarTitle(String titleText) {
        setToolbarTitle(titleText, null);
    }

    /**
     * Only titleText is used; toolbar must already be set.
     */
    public void setToolbarTitle(String titleText, String actionMenuTitle) {
        TextView viewById = toolbar.findViewById(R.id.toolbar_title_tv);
        viewById.setText(titleText);
    }

    /**
     * Lets callers override the flag that onStart checks before showing the lock screen.
     */
    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    /**
     * Requires an action bar, set by initToolbar or setNavigationIcon; the stock back arrow is
     * tinted with SRC_ATOP and installed as the home-as-up indicator.
     */
    public void setNavigationColor(int color) {
        Drawable drawable = getBackArrowDrawable();
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
    }

    public Drawable getBackArrowDrawable() {
        return AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material);
    }

    public void setTitleText(String titleText) {
        TextView viewById = toolbar.findViewById(R.id.toolbar_title_tv);
        viewById.setText(titleText);
    }

    /**
     * Unlike the other toolbar setters this one tolerates a null toolbar, and it re-registers the
     * toolbar as the action bar before changing the icon.
     */
    public void setNavigationIcon(int rs) {
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            toolbar.setNavigationIcon(rs);
        }
    }

    public void setToolbarBackground(int color) {
        toolbar.setBackgroundColor(color);
    }

    /**
     * setStatusBarColor exists only from Lollipop on, so older versions leave the status bar
     * unchanged.
     */
    public void setStatusBarColorCompat(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) canCheck(color);
    }

    /**
     * Translucent status must be cleared and system bar backgrounds enabled, otherwise the window
     * ignores setStatusBarColor.
     */
    private void canCheck(int color) {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Both the button and cancelling with back or an outside tap call logout, so closing the
     * dialog in any way ends the session.
     */
    public void showSessionExpiredDialog(String message) {
        new AlertDialog.Builder(new ContextThemeWrapper(BaseActivity.this,
                R.style.AlertDialogCustom))
                .setCancelable(true)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                logout();
            }
        }).create().show();
    }

    /**
     * Runs from onCreate after super.onCreate but before a subclass sets its content view, so the
     * theme reaches the inflated views. NoRightUseTransparentActivity keeps its own theme and
     * status bar.
     */
    protected void applyTheme() {
        if (this instanceof NoRightUseTransparentActivity) {
            return;
        }
        setTheme(R.style.Theme_PerTheme);
        setupImmersiveStatus();
    }

    /**
     * When SystemUtils.needsRuntimePermission() is true, the status bar colour becomes -1, which
     * as an ARGB int is opaque white, and the light-status-bar flag asks for dark icons over it.
     */
    public void setupImmersiveStatus() {
        if (SystemUtils.needsRuntimePermission()) {
            setStatusBarColorCompat(-1);
            getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.MANUFACTURER.toLowerCase().equals("") && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                StatusBarUtils.setStatusBarLightMode(this);
            }
        }
    }

    /**
     * toolbar must sit directly in an AppBarLayout or the cast fails; the flags make it scroll
     * away and reappear as soon as scrolling reverses.
     */
    public void setToolbarScrollFlags() {
        AppBarLayout.LayoutParams toolbarLp = (AppBarLayout.LayoutParams) toolbar.getLayoutParams();
        toolbarLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
    }

    public void setTitleColor(int color) {
        TextView viewById = toolbar.findViewById(R.id.toolbar_title_tv);
        viewById.setTextColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 9999 with RESULT_OK replays the parked intent. If the router handles
        // it again the method returns before clearing, so the intent stays parked; otherwise it is
        // launched through super.startActivityForResult, bypassing this class's override and so
        // the router.
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            if (pendingIntent != null && hasPendingIntent) {
                if (ActivityRouter.routeIntent(this, pendingIntent, TRUE))
                    return;
                super.startActivityForResult(pendingIntent, pendingRequestCode);
            }
        }
        // Any other result discards the parked intent.
        clearPendingIntent();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers under the simple class name, the part after the last dot; e.g.
        // cn.telvobex.feparks.function.setting.lock.LockActivity gives LockActivity. onDestroy
        // unregisters it.
        ActivityRegistry.register(this, getClass().getName().substring(getClass().getName().lastIndexOf(".") + 1));
        applyTheme();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.example.action");

        if (trackingPending && PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)) {
            trackingPending = false;
            StatService.autoTrace(BaseActivity.this, true, false);
            StatService.setFeedTrack(MtjConfig.FeedTrackStrategy.TRACK_ALL);
        }
        ActivityStack.INSTANCE.getActivityStack().add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // A dialog left showing when its activity is destroyed would leak its window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        ActivityStack.INSTANCE.getActivityStack().remove(this);
        ActivityRegistry.unregister(this);
    }

    /**
     * EventBus calls this on the main thread when a LabelHolder is posted and this activity is
     * registered; it replaces this screen with PersonalHomePageActivity.
     */
    public void onEventMainThread(LabelHolder event) {
        finish();
        startActivity(new Intent(this, PersonalHomePageActivity.class));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar navigation icon arrives as android.R.id.home and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
        PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // inForeground was last set in onStop; false means the app had left the foreground, so on
        // return the lock screen opens if a lock password is set.
        if (!inForeground) {
            Log.v("dd", ">>>>>>>>>>>>>>>>>>>切到前台 activity task");
            if (PreferenceHelper.getInstance().getBoolean("ISSETTING_LOCK_PASSWORD", false)) {
                startActivity(LockActivity.newIntent(this));
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Computed each time the activity stops, e.g. after the user presses Home, so the next
        // onStart knows whether the whole app had gone to the background.
        inForeground = isInForeground();
        if (!inForeground) {
            Log.v("dd", ">>>>>>>>>>>>>>>>>>>切到后台 activity task");
        }
    }

    public void showDefaultLoading() {
        showLoadingDialog(null, true, 0);
    }

    /**
     * Nulling the field lets the next showLoadingDialog create a fresh dialog.
     */
    public void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * True only when getTopActivityName names PersonalHomePageActivity or
     * MainWithBottomBarActivity; "" before the protocol is read, null when the process is not in
     * the foreground, any other screen and any exception all give false.
     */
    public boolean isInForeground() {
        try {
            String topActivityName = getTopActivityName(this);
            String personalHomepageActivityName = PersonalHomePageActivity.class.getName();
            String mainWithBottomBarActivityName = MainWithBottomBarActivity.class.getName();
            if (personalHomepageActivityName.equals(topActivityName) ||
                    mainWithBottomBarActivityName.equals(topActivityName))
                return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Sends a LogoutRequest, then ends the session locally in the same steps as clearLoginState:
     * push logout, user logout, reset of the HTTP clients, clearing face data, posting
     * LogoutEvent, opening PersonalHomePageActivity with logoutExtra set, clearing the
     * lock-password flag and WebView cookies, and finishing. The request is sent before
     * RetrofitClient and HttpApiManager are reset.
     */
    public void logout() {
        LogoutRequest request = new LogoutRequest();
        sendRequest(request, Response.class);

        JPushUtil.getJPushUtil().logoutPush();
        UserManager.getInstance().getUser().getUserType();
        UserManager.getInstance().logout();

        RetrofitClient.getInstance().reset();
        HttpApiManager.resetApis();

        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra(PersonalHomePageActivity.logoutExtra, true);

        FaceVerifyPrefs.clearFaceData();
        EventBus.getDefault().post(new LogoutEvent());
        // Goes through the overridden startActivity, so ActivityRouter sees this intent first.
        startActivity(intent);

        PreferenceHelper.getInstance().putBoolean("ISSETTING_LOCK_PASSWORD", false);
        PreferenceHelper.getInstance().putString("", "");

        WebViewUtils.clearCookies(this);

        finish();
    }

    /**
     * ActivityRouter gets every plain launch first, with FALSE; only when it returns false does
     * the normal launch happen.
     */
    @Override
    public void startActivity(Intent intent) {
        if (!ActivityRouter.routeIntent(this, intent, FALSE))
            super.startActivity(intent);
    }

    /**
     * Request code -1 bypasses the router. Otherwise, if the router handles the intent, intent and
     * code are parked instead of launched and replayed from onActivityResult when code 9999
     * returns RESULT_OK.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        if (requestCode != -1 && ActivityRouter.routeIntent(this, intent, TRUE))
            setPendingIntent(intent, requestCode);
        else {
            super.startActivityForResult(intent, requestCode);
        }
    }

    /**
     * Same local teardown as logout but without sending a LogoutRequest.
     */
    public void clearLoginState() {
        JPushUtil.getJPushUtil().logoutPush();
        UserManager.getInstance().getUser().getUserType();
        UserManager.getInstance().logout();

        RetrofitClient.getInstance().reset();
        HttpApiManager.resetApis();

        Intent intent = new Intent(this, PersonalHomePageActivity.class);
        intent.putExtra(PersonalHomePageActivity.logoutExtra, true);

        FaceVerifyPrefs.clearFaceData();
        EventBus.getDefault().post(new LogoutEvent());
        startActivity(intent);

        PreferenceHelper.getInstance().putBoolean("ISSETTING_LOCK_PASSWORD", false);
        PreferenceHelper.getInstance().putString("", "");

        WebViewUtils.clearCookies(this);
        finish();
    }
}
