/*
 * Gives fragments a way to send requests and get results through overridable hooks, along with a
 * single loading dialog and a forced relogin and logout path. request dispatches on the request
 * type: RESTful requests go over HTTPS or plain HTTP according to their flag, and all others go
 * through the generic API call. Each of these paths wraps the fragment in a WeakRequestCallback,
 * so results reach the hooks only while the fragment is still reachable. Network results go to
 * onRequestSuccess and onRequestFailure, cached data goes to onSuccess, and uploads have their own
 * hooks. An error code of "-400" leads through the relogin dialog to logout, which clears the
 * session and opens a home screen chosen by user type.
 */
package cn.telvobex.support.component;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.model.event.LogoutEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.ModelResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.push.JPushUtil;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.DrawableUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.WebViewUtils;

import java.lang.ref.WeakReference;
import de.greenrobot.event.EventBus;

/**
 * 功能：集成网络请求能力的Fragment
 */

public class BaseRequestFragment extends Fragment {
    /**
     * Cleared by setUserVisibleHint once the fragment becomes visible while this flag is set; this
     * class never sets it to true.
     */
    protected boolean pendingLoad = false;
    /**
     * Non-null exactly while a dialog from showLoadingDialog is open; dismissing or cancelling it
     * resets the field to null, and showLoadingDialog checks it to avoid stacking dialogs.
     */
    private AlertDialog loadingDialog;//用于等待框

    /**
     * 发送网络请求到服务端
     */
    public <T extends Response> void request(Request request, Class<T> responseClass) {
        if (request instanceof Request4RESTful) {//使用REST API进行请求
            Request4RESTful restRequest = (Request4RESTful) request;
            if (restRequest.isWithHttps()) {//使用Https进行请求
                requestHttps(restRequest, responseClass);
            } else {//使用Http进行请求
                requestPlain(restRequest, responseClass);
            }
        } else {//使用请求API进行请求
            // Requests that are not RESTful take no HTTP or HTTPS choice here and are left to the
            // generic API call.
            HttpApiManager.request(request, new WeakRequestCallback<>(this, responseClass, request));
        }
    }

    /**
     * 发送网络请求到服务端（使用Http）
     */
    public <T extends Response> void requestPlain(Request4RESTful restRequest, Class<T> responseClass) {
        HttpApiManager.requestRestful(restRequest, new WeakRequestCallback<>(this, responseClass, restRequest));
    }

    /**
     * 发送网络请求到服务端（使用Https）
     */
    public <T extends Response> void requestHttps(Request4RESTful restRequest, Class<T> responseClass) {
        HttpApiManager.requestHttps(restRequest, new WeakRequestCallback<>(this, responseClass, restRequest));
    }

    /**
     * 网络请求成功之后的业务，在子类进行实现
     *
     * @param request  请求的request
     * @param response 请求响应的response
     */
    protected void onRequestSuccess(Request request, Response response) {
    }

    /**
     * 网络请求失败之后的业务，默认会有一个提示框
     *
     * @param request 请求的request
     */
    protected void onRequestFailure(Request request, String errorCode, String errorMessage) {
        // Any open loading dialog is closed on every failure before the message is chosen.
        dismissLoading();
        // "-400" opens the relogin dialog, and both of its exits end in logout(); a failed
        // logout request never opens it.
        if ("-400".equals(errorCode) && !(request instanceof LogoutRequest)) {
            //-400时提示重新登录
            showReloginDialog(errorMessage);
        } else if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        } else {
            ToastUtils.show(R.string.net_error);
        }
    }

    /**
     * 加载缓存数据之后，在子类进行实现
     *
     * @param response 请求响应的response
     */
    protected void onSuccess(Response response) {
    }

    /**
     * 上传附件
     */
    public <T extends Response> HttpMultipartUpload upload(FileRequest fileRequest, Class<T> responseClass) {
        // The anonymous handler calls this fragment directly, with no weak-reference check, and
        // passes the original file request to each upload hook.
        return HttpApiManager.uploadFile(fileRequest, new FileUploadHandler<T>(responseClass) {

            @Override
            public void onModelSuccess(T response) {
                // The base handler runs before the subclass hook, and the same order holds for
                // failures below.
                super.onModelSuccess(response);

                //执行成功之后的业务
                onUploadSuccess(fileRequest, response);
            }

            @Override
            public void onAttachmentUpdated(AttachmentUpdateResponse response) {
                // Attachment updates skip the base handler and go straight to the hook.
                onAttachmentUploaded(fileRequest, response);
            }

            @Override
            public void onModelFailure(String errorCode, String errorMessage) {
                super.onModelFailure(errorCode, errorMessage);

                //执行失败之后的业务
                BaseRequestFragment.this.onUploadFailure(fileRequest, errorCode, errorMessage);
            }
        });
    }

    /**
     * 附件上传成功之后的业务，在子类进行实现
     *
     * @param request  请求的request
     * @param response 请求响应的response
     */
    protected void onUploadSuccess(FileRequest request, Response response) {
    }

    /**
     * 附件更新的回调，在子类进行实现
     *
     * @param request  请求的request
     * @param response 请求的response
     */
    protected void onAttachmentUploaded(FileRequest request, AttachmentUpdateResponse response) {
    }

    /**
     * 附件上传失败之后的业务，默认会有一个提示框
     *
     * @param request 请求的request
     */
    protected void onUploadFailure(FileRequest request, String errorCode, String errorMessage) {
        dismissLoading();
        if (StringUtils.isNotEmpty(errorMessage)) {
            ToastUtils.show(errorMessage);
        } else {
            ToastUtils.show(R.string.net_error);
        }
    }

    /**
     * 加载框中取消操作的事件
     */
    protected void onLoadingCancelled(int code) {
    }

    /**
     * 等待效果
     */
    public void showLoading() {
        // No custom message, cancellable by the user, and cancel code 0.
        showLoadingDialog(null, true, 0);
    }

    public void showLoadingDialog(String aMessage, boolean cancelable, final int cancelCode) {
        // A dialog is already open, so the new message and cancel code are ignored.
        if (loadingDialog != null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setCancelable(cancelable);

        // Cancelling clears the field so a later call can open a new dialog, and it passes
        // cancelCode so the subclass can tell which operation was cancelled.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                loadingDialog = null;
                onLoadingCancelled(cancelCode);
            }
        });
        // The dialog is shown first, and its window content is then replaced with the custom
        // layout, sized at 200 by 150 dp.
        loadingDialog = builder.create();
        loadingDialog.show();

        Window window = loadingDialog.getWindow();

        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.loading_dialog, null);
        window.setContentView(view);
        window.setLayout(DisplayUtil.dpToPx(200), DisplayUtil.dpToPx(150));
        TextView tv = (TextView) window.findViewById(com.kwad.sdk.R.id.title);
        ProgressBar pb = (ProgressBar) window.findViewById(R.id.progress);
        // Tints the spinner with the theme's primary color using multiply mode.
        pb.getIndeterminateDrawable().setColorFilter(DrawableUtil.getThemeColor(getActivity().getTheme(),R.attr.primary_color), PorterDuff.Mode.MULTIPLY);
        // A null or empty message keeps the layout's default title text.
        if (aMessage != null && !"".equals(aMessage)) {
            tv.setText(aMessage);
        }
    }

    /**
     * Does nothing when no dialog is open, so failure paths can call it without checking first.
     */
    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 强制切换用户
     *
     * @param msg 显示在对话框的信息
     *
     */
    public void showReloginDialog(String msg) {
        // Built from the support-library AlertDialog on a themed context, and it offers only a
        // positive button, so every way out of it leads to logout.
        new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom))
                .setCancelable(true)
                .setTitle("请重新登录")
                .setMessage(msg)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {//无论点击确定还是点击其他地方,都进行登出操作
                        logout();
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                logout();
            }
        }).create()
                .show();
    }

    /**
     * 退出用户
     */
    public void logout() {
        // The logout request is sent through the normal request path before any local state is
        // cleared.
        request(new LogoutRequest(), Response.class);
        JPushUtil.getJPushUtil().logoutPush();
        // The user type is read before UserManager's logout is called, and all the routing below
        // uses this captured value.
        String userType = UserManager.getInstance().getUser().getUserType();
        UserManager.getInstance().logout();
        // Maps the user type to a screen: "0", "3" and "2" give 0, 1 and 2 and open the personal
        // home page, while "1" and "4" give 3 and 4 and open the main bottom-bar screen. Example:
        // type "1" gives 3, which starts the main bottom-bar screen with its logout flag set. Any
        // other type gives -1, and no screen is started.
        int index;
        switch (userType) {
            case "0":
                index = 0;
                break;
            case "1":
                index = 3;
                break;
            case "2":
                index = 2;
                break;
            case "3":
                index = 1;
                break;
            case "4":
                index = 4;
                break;
            default:
                index = -1;
                break;
        }
        Intent intent = null;
        switch (index) {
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
        // Local preference entries and WebView cookies are reset only after the next screen has
        // been started.
        PreferenceHelper.getInstance().put("ISSETTING_LOCK_PASSWORD", false);
        PreferenceHelper.getInstance().put("[B@1590756", "");
        WebViewUtils.clearCookies(getActivity());
    }

    public void clearPendingLoad() {
        pendingLoad = false;
    }

    /**
     * 网络请求独立类，避免因Fragment已经销毁而进行的回调导致的崩溃
     */
    static class WeakRequestCallback<T extends Response> extends ModelResponseHandler<T> {
        /**
         * A weak reference, so a pending network call does not keep the fragment alive; once the
         * fragment is collected, its results are dropped.
         */
        private WeakReference<BaseRequestFragment> fragmentRef;
        /**
         * The original request object is handed back to the hooks so a fragment can tell which of
         * its requests finished.
         */
        private Request request;

        @SuppressWarnings("unchecked")
        public WeakRequestCallback(BaseRequestFragment fragment, Class responseClass, Request request) {
            super(responseClass);
            this.request = request;
            fragmentRef = new WeakReference<>(fragment);
            // Loading from cache starts as soon as the callback is built, before HttpApiManager
            // receives it.
            loadFromCache();//加载缓存数据
        }

        @Override
        public void onModelSuccess(T response) {
            BaseRequestFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The base handler runs only when the fragment is still reachable.
                super.onModelSuccess(response);

                //执行成功之后的业务
                fragment.onRequestSuccess(request, response);
            }
        }

        @Override
        public void onModelFailure(String errorCode, String errorMessage) {
            BaseRequestFragment fragment = fragmentRef.get();
            if (fragment != null) {
                super.onModelFailure(errorCode, errorMessage);

                //执行失败之后的业务
                fragment.onRequestFailure(request, errorCode, errorMessage);
            }
        }

        @Override
        public void onCacheLoaded(T response) {
            // Unlike success and failure, the base cache handling runs even when the fragment is
            // gone; only the onSuccess hook is skipped.
            super.onCacheLoaded(response);

            BaseRequestFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.onSuccess(response);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes any loading dialog still open so it does not outlive the fragment.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (pendingLoad && isVisibleToUser) {
            clearPendingLoad();
        }
    }

    //---------------兼容Fragment中获取上下文context-------------------------------------------------

    @Override
    public void startActivity(Intent intent) {
        // Forwards to the host activity, so the fragment must be attached when this is called.
        getActivity().startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        // Because the host activity starts the screen, the result goes to the activity's
        // onActivityResult and not to this fragment's.
        getActivity().startActivityForResult(intent, requestCode);
    }
}
