/*
 * Hosts a WebView page and bridges it to native payment, face verification, WeChat mini programs,
 * sharing, permissions and file or photo picking, then reports results back to the page by loading
 * `javascript:` URLs. Page calls enter through JsBridge.runOnAndroidJavaScript, which switches on
 * an action string and either starts a native flow directly or sends a server request through the
 * inherited request(). onResponse then routes each reply by its request class to the matching
 * payment launcher. Alipay results come back from a worker thread through PayHandler to
 * onPaySuccess or onPayFail, and EventBus onEventMainThread handlers carry results from other
 * screens back into the page. Several flows share mutable state between their start and their
 * result: the page callback name, the mini-program flag, the pending file-chooser callbacks and
 * the polled pay number. mHandler is only created in onViewCreated, so every Alipay and polling
 * path needs the view to have been created first.
 */
package cn.telvobex.support.component;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.ContextThemeWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.faceverify.FaceLivenessExpActivity;
import cn.telvobex.feparks.function.faceverify.FaceVerifier;
import cn.telvobex.feparks.function.faceverify.FaceVerifyCallback;
import cn.telvobex.feparks.function.faceverify.FaceVerifyPrefs;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.RechargeBindingPhoneActivity;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.function.setting.LanguageUtils;
import cn.telvobex.feparks.function.setting.VerifyCodeActivity;
import cn.telvobex.feparks.model.event.AddressEvent;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.ItemState;
import cn.telvobex.feparks.model.event.KeyHolder;
import cn.telvobex.feparks.model.event.LoadUrlEvent;
import cn.telvobex.feparks.model.event.LocationEvent;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.event.TextHolder;
import cn.telvobex.feparks.model.event.WxMiniProgramResult;
import cn.telvobex.feparks.model.jsvo.AliPayJson;
import cn.telvobex.feparks.model.jsvo.FaceJson;
import cn.telvobex.feparks.model.jsvo.LanguageJson;
import cn.telvobex.feparks.model.jsvo.MiniProgramJson;
import cn.telvobex.feparks.model.jsvo.ProduceJson;
import cn.telvobex.feparks.model.jsvo.WXPayJson;
import cn.telvobex.feparks.model.protocol.CheckOrderResponse;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GenerateShopOrderRequest;
import cn.telvobex.feparks.model.protocol.GenerateTeteleShopOrderRequest;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.GetShopPrepayIdRequest;
import cn.telvobex.feparks.model.protocol.JuHePayResponse;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.VerifiCodeRequest;
import cn.telvobex.feparks.model.protocol.WechatKeFuResponse;
import cn.telvobex.feparks.model.protocol.pay.CheckOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.JuhePayRequest;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderRequest;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderResponse;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderShopRequest;
import cn.telvobex.feparks.model.protocol.pay.YqShoppingOrderTestRequest;
import cn.telvobex.feparks.model.protocol.setting.ChangeIdentityRequest;
import cn.telvobex.feparks.model.vo.NativeModuleVO;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.component.webview.WebFaceVerifier;
import cn.telvobex.support.gallery.GalleryAnimationActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.cookie.WebViewCookieInject;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.config.PayConfig;
import cn.telvobex.support.social.share.ShareHelper;
import cn.telvobex.support.utils.AlipayInstallUtils;
import cn.telvobex.support.utils.BitmapUtils2;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.PhotoUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UrlOpener;
import cn.telvobex.support.utils.WxMiniProgramHelper;
import cn.telvobex.support.view.dialog.ConfirmDialog;
import cn.telvobex.support.view.dialog.ImageSourceDialog;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.imagehelper.ImageHelper;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhihu.matisse.Matisse;

import de.greenrobot.event.EventBus;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * WebView 页面的基类。
 */
public abstract class BaseWebViewFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    /**
     * Bundle key for the start URL; the LoadUrlEvent handler reads it from getArguments() and
     * calls toString() on it, so fragments created without this entry fail there.
     */
    protected static final String URL = "url";

    /**
     * Passed to requestPermissions in checkPermission and matched in onRequestPermissionsResult,
     * where it selects the storage permission check.
     */
    public static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE = 1002;

    /**
     * Permission request code for the camera; onRequestPermissionsResult maps it to
     * checkPermission with Manifest.permission.CAMERA.
     */
    public static final int REQUEST_CODE_CAMERA = 10001;

    /**
     * Shared by the generic file chooser and the image chooser, so onActivityResult can hand
     * either result to whichever upload callback is pending.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;

    /**
     * Supplies the image path and photo config that onActivityResult reads for the 500, 1000 and
     * 1001 request codes.
     */
    protected FEParksJSInterface feParksJSInterface;

    protected FrameLayout fullScreenLayout;

    protected ProgressBar webProgress;

    protected WebView webView;

    /**
     * Selects behaviour: 0 enables title handling and permission results, 0 or 1 lets
     * WebFaceVerifier intercept activity results and file choosers, and any other value forwards
     * titles to mListener.
     */
    protected int webViewType = 0;

    protected String title;

    protected TextView tvTitle;

    /**
     * When true, onReceivedTitle does not show the page's own title in tvTitle.
     */
    protected boolean isFixedTitle;

    /**
     * Non-null only while a full-screen custom view is attached to fullScreenLayout;
     * onShowCustomView rejects a second view while it is set.
     */
    private View mCustomView;

    /**
     * Kept from onShowCustomView so onHideCustomView can tell the WebView the custom view has
     * gone.
     */
    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    /**
     * Single-Uri callback from the legacy openFileChooser overloads; onActivityResult answers it
     * with the picked Uri or null and then clears it.
     */
    private ValueCallback<Uri> uploadMessage;

    /**
     * Array callback from onShowFileChooser; every path that answers it sets it back to null so a
     * later chooser request starts from a clean state.
     */
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Created on the first image request and reused afterwards; its cancel listener returns null
     * to the pending chooser.
     */
    private ImageSourceDialog mImageSelectDialog;

    /**
     * Forwarded to ImageHelper.takeIdCardPhoto once camera permission is granted.
     */
    protected boolean clickLeft;

    /**
     * Message code that both Alipay worker threads post and PayHandler switches on.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * The pay-method strings here are compared against the server's payMethod in gotoPay to choose
     * a launcher.
     */
    private static final String WECHAT_PAY = "wechat";

    private static final String ALI_PAY = "alipay";

    private static final String ALI_SCAN_PAY = "yq_alipay_scan";

    private static final String YFT_PAY = "yft";
    private static final String WECHAT_MICRO_PAY = "to_wechat_micro_create_order";

    private static final boolean useJuHePay = true;

    private static final int SHOWDIALOG = 1;

    /**
     * Dereferenced directly by the WeChat order, pay and share paths, so it has to be assigned
     * before the page can trigger any of them.
     */
    protected IWXAPI api;

    /**
     * Created in onViewCreated; it moves Alipay results onto the main thread and schedules the
     * one-second order polling, and onDestroy clears its queue.
     */
    private PayHandler mHandler;

    protected TextView tvShare;

    /**
     * Set by JsBridge.showSource and read by the share button listener.
     */
    private String shareHtmlContent; // 首个文本内容

    private String shareImageUrl; // 首个图片链接

    /**
     * Pay number of the order being polled; the delayed re-poll reads it again, and onDestroy
     * nulls it.
     */
    private String payNo;

    /**
     * Notify URL captured from the Alipay actions; onResponse writes it back onto the
     * GenerateOrderResponse before the SDK is started.
     */
    private String sUrl = "";

    /**
     * Holds the most recently started Alipay worker thread.
     */
    private Thread payThread;

    private OnTitleChangedListener mListener;

    /**
     * Name of the page JavaScript function that native results are delivered to; set by
     * faceDetection, getLanguage and the mini-program branches, and used by the KeyHolder,
     * ItemState and WxMiniProgramResult handlers, each of which uses whatever name was stored
     * last.
     */
    private String H5JavaToJSMGCcallbackFunctionName;
    /**
     * Set just before a mini-program or pay URL is launched, so only one WxMiniProgramResult is
     * accepted per launch.
     */
    private boolean isCallMp;

    /**
     * Any message shows the loading dialog; JsBridge posts one at the end of
     * runOnAndroidJavaScript because that method is not called on the main thread, while this
     * handler is bound to the looper of the thread that built the fragment.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            showLoadingDialog();
        }
    };

    /**
     * Set in onStop so onResume can tell a return from the background from the first resume.
     */
    private boolean dismiss;

    @Override
    protected void onFailure(Request request, String reasonCode, String failureResult) {
        super.onFailure(request, reasonCode, failureResult);
        if (StringUtils.isNotEmpty(failureResult)) {
            onPayFail();
        }

        if (request instanceof CheckOrderRequest) {
            ToastUtils.showToast("数据出错，请联系管理员");
        }
    }

    /**
     * Asks the page to close itself; this only works if the loaded page defines closePage().
     */
    protected void closePage() {
        if (webView != null) {
            webView.loadUrl("javascript:closePage()");
        }
    }

    /**
     * 支付成功
     */
    protected void onPaySuccess() {
        if (webView != null) {
            webView.loadUrl("javascript:paySuccess()");
        }
    }

    /**
     * 支付失败
     */
    protected void onPayFail() {
        if (webView != null) {
            webView.loadUrl("javascript:payFail()");
        }
    }

    /**
     * 回调
     */
    public void onEventMainThread(KeyHolder event) {
        // Builds callback({"code":0,"msg":"","data":"<key>"}) from the stored callback name; for
        // example, getLanguage on a zh_HK device ends up calling it with data "zh-Hant". The key
        // is inserted as-is inside the double quotes.
        if (webView != null) {
            webView.loadUrl("javascript:" + H5JavaToJSMGCcallbackFunctionName + "({\"code\":0,\"msg\":\"\",\"data\":\"" + event.getKey() + "\"})");
        }
    }

    /**
     * 回调
     */
    public void onEventMainThread(LocationEvent event) {
        if (webView != null) {
            // Passes latitude, longitude and address to the page's sendLocation as three
            // single-quoted string arguments.
            webView.loadUrl("javascript:sendLocation('" + event.getLatitude() + "','" + event.getLongitude() + "','" + event.getAddress() + "')");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Marks that the fragment went to the background so onResume can decide whether to reload.
        dismiss = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared first so only one reload happens per stop; the page is matched by
        // its title in either script or by an oil/oilHome path in the URL.
        if (dismiss && webView != null) {
            dismiss = false;
            String title = webView.getTitle();
            String url = webView.getUrl();
            if ((title != null && (title.equals("优惠加油") || title.equals("優惠加油"))) || (url != null && url.contains("oil/oilHome"))) {
                //刷新数据
                webView.reload();
            }
        }
    }

    public void onEventMainThread(ItemState itemState) {
        if (itemState != null && webView != null) {
            // Sends the item's position as code, its selected state as data and its label as a
            // single-quoted msg to the stored callback.
            webView.loadUrl("javascript:" + H5JavaToJSMGCcallbackFunctionName + "({ code:" + itemState.getPosition() + ",data:" + itemState.isSelected() + ",msg:'" + itemState.getLabel() + "'})");
        }
    }

    public void onEventMainThread(TextHolder event) {
        // Requests an identity change using the event text as id; when the reply arrives,
        // onResponse calls showOpenKey() in the page.
        ChangeIdentityRequest changeIdentityRequest = new ChangeIdentityRequest(1);
        changeIdentityRequest.setId(event.getText());
        request(changeIdentityRequest, LoginResponse.class);
    }

    public void onEventMainThread(WxMiniProgramResult result) {
        // Results that arrive without a pending launch are dropped, and the flag is cleared so a
        // later duplicate result is ignored too.
        if (isCallMp) {
            isCallMp = false;
        } else {
            return;
        }
        if (webView != null) {
            // errCode becomes code, extMsg with the wechat pay scheme's "?data=" prefix removed
            // becomes data, and errStr is used as msg only when code is non-zero.
            int code = result.getResponse().errCode;
            String data = result.getResponse().extMsg;
            if (data != null) {
                data = data.replace(WxMiniProgramHelper.wechatPayScheme + "?data=", "");
            }

            String msg = "";
            if (code != 0) {
                msg = result.getResponse().errStr;
            }

            // data is placed unquoted into the object, so the remaining extMsg text has to be a
            // valid JavaScript literal; a null extMsg yields data:null.
            String url = "javascript:" + H5JavaToJSMGCcallbackFunctionName + "({code:" + code + ", data:" + data + ", msg:'" + msg + "'});";
            webView.loadUrl(url);
        }
    }

    /**
     * 加载动态接口
     */
    public void onEventMainThread(LoadUrlEvent event) {
        // Applies only to fragments opened with an empty URL argument; clearing history first
        // means Back does not return to the previously loaded page.
        if (StringUtils.isEmpty((getArguments().get(URL)).toString())) {
            if (webView != null) {
                webView.clearHistory();
                WebViewCookieInject.loadUrl(webView, event.getUrl());
            }
        }
    }

    /**
     * 支付成功
     */
    public void onEventMainThread(IntHolder event) {
        onPaySuccess();
    }

    /**
     * 支付失败
     */
    public void onEventMainThread(PayFailEvent event) {
        onPayFail();
    }

    /**
     * 获取选中地址
     */
    public void onEventMainThread(AddressEvent event) {
        if (webView != null) {
            // Name and detail are escaped for the single-quoted string arguments; the address id
            // is inserted unchanged.
            webView.loadUrl("javascript:getAddressAndroid('" + escapeJs(event.getAddressName()) + "','" + escapeJs(event.getAddressDetail()) + "','" + event.getAddressId() + "')");
        }
    }

    private static String escapeJs(String s) {
        // Backslashes are doubled before quotes are escaped; reversing the order would double the
        // backslash just added, for example it's becomes it\'s here. A null input stays null and
        // prints as "null" in the script.
        return s == null ? null : s.replace("\\", "\\\\").replace("'", "\\'");
    }

    @SuppressWarnings("deprecation")
    protected class JsBridge {

        @JavascriptInterface
        public void onSumResult(int result) {

        }

        @JavascriptInterface
        public void setFirstImageUrl(String imageUrl) {
            // Remembers the image URL reported by the page for the share button.
            shareImageUrl = imageUrl;
        }

        @JavascriptInterface
        public void showSource(String htmlCode) {
            try {
                // Keeps at most the first 100 characters of the page text for sharing; a null
                // htmlCode throws inside the try and is only logged.
                shareHtmlContent = htmlCode.substring(0, Math.min(htmlCode.length(), 100));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @JavascriptInterface
        public void runOnAndroidJavaScript(String action, String data) {
            // Switches on the action name, so a null action throws; most cases return, and only
            // YQPAY, TETELEYQPAY and GENERALSHOPYQPAY break out to the loading dialog at the end.
            switch (action) {
                case "WEIXINPAY":// 调用微信支付
                    // The amount in ProduceJson is converted to the smallest currency unit inside
                    // getOrderForWeChat before the prepay request is sent.
                    getOrderForWeChat(new Gson().fromJson(data, ProduceJson.class));
                    return;
                case "ALIPAY":
                    ProduceJson produceJsonAli = new Gson().fromJson(data, ProduceJson.class);
                    // The notify URL is saved here because onResponse copies it onto the server's
                    // order response before payForAli runs.
                    sUrl = produceJsonAli.getNotify_url();
                    getOrderForAli(produceJsonAli.getOut_trade_no(), produceJsonAli.getBody(), produceJsonAli.getSubject(), produceJsonAli.getTotal_fee(),
                            produceJsonAli.getNotify_url());
                    return;

                case "YQPAY":
                    // The page's JSON is sent as the request body itself; the reply opens
                    // YFTPayActivity with no attach data.
                    YqShoppingOrderRequest yqRequest = new Gson().fromJson(data, YqShoppingOrderRequest.class);
                    request4Https(yqRequest, YqShoppingOrderResponse.class);
                    break;
                case "DNJWEIXINPAY":// 调用微信支付

                    // The page already supplies signed WeChat pay parameters, so no server request
                    // is made before the SDK call.
                    payForWeChat2(data);
                    return;
                case "DNJALIPAY":// 调用支付宝支付

                    // The page already supplies the signed Alipay order string, which goes
                    // straight to the SDK on a worker thread.
                    payForAliByDNJ(data);
                    return;
                case "TETELEALIPAY"://支付宝
                    // Same as ALIPAY but with shop type, detail, sign and nonce added to the order
                    // request; its reply reaches payForAli without the notify URL being copied
                    // back.
                    ProduceJson produceJsonTlAli = new Gson().fromJson(data, ProduceJson.class);
                    sUrl = produceJsonTlAli.getNotify_url();
                    getOrderForTELELEAli(produceJsonTlAli.getOut_trade_no(), produceJsonTlAli.getBody(), produceJsonTlAli.getSubject(), produceJsonTlAli.getTotal_fee(),
                            produceJsonTlAli.getNotify_url(), produceJsonTlAli.getDetail(), produceJsonTlAli.getSign(), produceJsonTlAli.getNonce_str());
                    return;
                case "TETELEWEIXINPAY"://微信
                    getOrderForTELELEWeChat(new Gson().fromJson(data, ProduceJson.class));
                    return;
                case "TETELEYQPAY":
                    YqShoppingOrderTestRequest yqTestRequest = new Gson().fromJson(data, YqShoppingOrderTestRequest.class);
                    request4Https(yqTestRequest, YqShoppingOrderResponse.class);
                    break;
                case "GENERALSHOPALIPAY"://通用支付宝
                    // Only signData reaches the server: getOrderForGeneralshopalipay forwards it
                    // with the open key and the fixed method name, and the other parsed fields are
                    // passed in but not used.
                    ProduceJson produceJsonGSAli = new Gson().fromJson(data, ProduceJson.class);
                    sUrl = produceJsonGSAli.getNotify_url();
                    getOrderForGeneralshopalipay(produceJsonGSAli.getOut_trade_no(), produceJsonGSAli.getBody(), produceJsonGSAli.getSubject(), produceJsonGSAli.getTotal_fee(),
                            produceJsonGSAli.getNotify_url(), produceJsonGSAli.getDetail(), produceJsonGSAli.getSign(), produceJsonGSAli.getNonce_str(),
                            produceJsonGSAli.getSignData());
                    return;
                case "GENERALSHOPWEIXINPAY"://通用支付微信
                    getOrderForGeneralshopweixinpay(new Gson().fromJson(data, ProduceJson.class));
                    return;
                case "GENERALSHOPYQPAY"://通用支付一起付
                    // Sends a JuhePayRequest using the action name as pay method; gotoPay then
                    // chooses the launcher from the payMethod the server returns.
                    YqShoppingOrderShopRequest orderRequest = new Gson().fromJson(data, YqShoppingOrderShopRequest.class);
                    String encodedOpenKey = OpenKeyUtils.getEncodedOpenKey();
                    getOrderForGeneralShop(encodedOpenKey, orderRequest.getSignData(), action);
                    break;
                case "faceDetection"://人脸识别
                    // The callback name is stored first so the face result can later reach the
                    // page; the license check result is cached in FaceVerifyPrefs, and the
                    // liveness screen opens in mode 3 whether or not the check passed.
                    H5JavaToJSMGCcallbackFunctionName = new Gson().fromJson(data, FaceJson.class).getCallbackFunction();

                    if (FaceVerifyPrefs.isLicenseResult()) {
                        startActivity(FaceLivenessExpActivity.createIntent(getContext(), 3));
                    } else {
                        FaceVerifier.getInstance().checkLicense(getContext(), new FaceVerifyCallback() {
                            @Override
                            public void onResult(boolean canVerify, int resultCode, String msg) {
                                FaceVerifyPrefs.saveLicenseResult(canVerify);
                                startActivity(FaceLivenessExpActivity.createIntent(getContext(), 3));
                            }
                        });
                    }
                    return;
                case "openThirdMiniProgram":// 打开第三方小程序
                    // Hands the page's JSON to WxMiniProgramHelper unchanged; no callback name or
                    // isCallMp flag is set for this action.
                    WxMiniProgramHelper.launchMiniProgram(getActivity(), data);
                    return;
                case "shareMiniProgram": // h5 分享微信小程序
                    // Loads the share image on a worker thread and then sends a mini-program
                    // message through api.
                    shareWeixinMiniProgram(data);
                    return;
                case "getLanguage": // 获取语言
                    // zh_HK maps to zh-Hant and every other language to zh-Hans; the answer goes
                    // through EventBus as a KeyHolder so it is delivered on the main thread to the
                    // stored callback.
                    H5JavaToJSMGCcallbackFunctionName = new Gson().fromJson(data, LanguageJson.class).getCallbackFunction();
                    String environment = LanguageUtils.getLanguage(AppInfo.getContext());
                    EventBus.getDefault().post(new KeyHolder(environment.equals("zh_HK") ? "zh-Hant" : "zh-Hans"));
                    return;
                case "accountCancellation": // 账号注销
                    // The balance in the reply decides which cancellation dialog onResponse shows.
                    request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
                    return;
                case "wechatContact": //微信客服
                    requestKeFu();
                    return;
                case "jumpNativeModule":
                    if (getActivity() != null) {
                        try {
                            // Parse and launch errors are swallowed; only a non-empty url
                            // launches, and itemCode is turned into a string with "" +, so a null
                            // item code becomes "null".
                            NativeModuleVO nativeModuleVO = new Gson().fromJson(data, NativeModuleVO.class);
                            if (nativeModuleVO != null && nativeModuleVO.getUrl() != null && !nativeModuleVO.getUrl().isEmpty()) {
                                WidgetEvent widgetEvent = new WidgetEvent();
                                widgetEvent.setUrl(nativeModuleVO.getUrl());
                                widgetEvent.setItemCode("" + nativeModuleVO.getItemCode());
                                new WidgetEventMapper.WidgetEventBuilder(getActivity())
                                        .setWidgetEvent(widgetEvent)
                                        .launch();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                    return;
                default:
                    // Unknown actions are first read as a WeChat pay payload whose mpSetting holds
                    // nested JSON; if it has none, they are read as an Alipay payload whose body
                    // holds nested JSON.
                    WXPayJson wxPayJson = null;
                    AliPayJson aliPayJson = null;
                    try {
                        wxPayJson = new Gson().fromJson(data, WXPayJson.class);
                        if (wxPayJson != null && wxPayJson.getMpSetting() != null) {
                            WXPayJson.MPSetting setting = new Gson().fromJson(wxPayJson.getMpSetting(), WXPayJson.MPSetting.class);
                            if (setting != null) wxPayJson.setSetting(setting);
                        } else {
                            aliPayJson = new Gson().fromJson(data, AliPayJson.class);
                            if (aliPayJson != null && aliPayJson.getBody() != null) {
                                AliPayJson.Body body = new Gson().fromJson(aliPayJson.getBody(), AliPayJson.Body.class);
                                if (body != null) aliPayJson.setSetting(body);
                            }
                        }
                    } catch (Exception e) {
                        Log.e("WebView", "e:" + e.getMessage());
                    } finally {
                        // The finally block runs even after a parse exception, so malformed data
                        // still falls through to the generic JStoIntentUtils intent.
                        if (wxPayJson != null && wxPayJson.getSetting() != null) {
                            try {
                                // The flag and callback name are set before launching so the
                                // WxMiniProgramResult handler accepts the reply; both launch paths
                                // clear the flag again if the launch throws.
                                isCallMp = true;
                                H5JavaToJSMGCcallbackFunctionName = wxPayJson.getCallbackFunction();
                                WxMiniProgramHelper.launchPayMiniProgram(getActivity(), wxPayJson);
                            } catch (Exception ex) {
                                isCallMp = false;
                                ToastUtils.showToast(ex.getMessage());
                            }
                        } else if (aliPayJson != null && aliPayJson.getSetting() != null) {
                            try {
                                isCallMp = true;
                                H5JavaToJSMGCcallbackFunctionName = aliPayJson.getCallbackFunction();
                                UrlOpener.open(getActivity(), aliPayJson.getSetting().getPayUrl());
                            } catch (Exception ex) {
                                isCallMp = false;
                                ToastUtils.showToast(ex.getMessage());
                            }
                        } else {
                            startActivity(JStoIntentUtils.getIntent(getActivity(), action, data));
                        }
                    }
                    return;
            }

            // Posts to the main-thread handler so the loading dialog is shown from the UI thread.
            handler.sendEmptyMessage(1);
        }

        @JavascriptInterface
        public void openImageArray(String index, String[] urls) {
            // Empty URLs are dropped and an index past the end is clamped to the last item; for
            // example index "5" with three usable URLs opens position 2. A non-numeric index or
            // null entry is caught and shows a toast, and an all-empty list gives position -1.
            try {
                List<String> urlList = new ArrayList<>();
                for (String imgUrl : urls) {
                    if (!imgUrl.isEmpty()) {
                        urlList.add(imgUrl);
                    }
                }
                String[] urlArr = urlList.toArray(new String[urlList.size()]);
                String pos;
                if (Integer.parseInt(index) >= urlArr.length) {
                    pos = urlArr.length - 1 + "";
                } else {
                    pos = index;
                }
                Intent intent = GalleryAnimationActivity.newIntent(getContext(), urlArr, StringUtils.parseIntSafe(pos));
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showToast("出错了");
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // For web view types 0 and 1, WebFaceVerifier gets the first chance at the result and the
        // switch is skipped if it consumes it.
        if (webViewType == 0 || webViewType == 1) {
            boolean existFaceV = WebFaceVerifier.getInstance().onActivityResult(requestCode, resultCode, intent);
            if (existFaceV) {
                return;
            }
        }
        switch (requestCode) {
            // Camera result: the photo path kept by ImageHelper is compressed and passed to the
            // array upload callback; a cancelled capture breaks to resetValueCallback.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String photoPath = ImageHelper.takePhotoPath;
                    compressPicture(photoPath);
                    return;
                }
                break;
            // Gallery result: the picked Uri is resolved to a file path; a cancel or an unresolved
            // path breaks to resetValueCallback so the page is not left waiting.
            case 4:
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = intent.getData();
                    String imagePath = ImageHelper.INSTANCE.getFilePath(getActivity(), uri);
                    if (imagePath != null) {
                        compressPicture(imagePath);
                        return;
                    }
                }
                break;
            // The array callback is preferred; the legacy callback receives the data Uri only when
            // the result is OK, otherwise null, and is cleared so it is answered once.
            case FILE_CHOOSER_RESULT_CODE:
                if (uploadMessage == null && uploadMessageAboveL == null)
                    return;
                Uri result = null;
                if (uploadMessageAboveL != null) {
                    onActivityResultAboveL(requestCode, resultCode, intent);
                    return;
                } else if (uploadMessage != null) {
                    if (intent != null && resultCode == Activity.RESULT_OK) {
                        result = intent.getData();
                    }
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                return;
            // Passes the paths from the Matisse picker to the JS interface only on success.
            case 500:
                if (resultCode == Activity.RESULT_OK && feParksJSInterface != null) {
                    feParksJSInterface.onPickPhotoSuccess(Matisse.obtainPathResult(intent));
                }
                return;
            case 1000:
                if (resultCode == Activity.RESULT_OK && webView != null && getActivity() != null) {
                    // The captured image is re-compressed into temp.jpg at ratio * 100 quality, so
                    // a ratio of 0.8 gives quality 80, and then sent to uploadPhotoSucess as a
                    // one-element Base64 JSON array.
                    String path = getActivity().getExternalCacheDir() + File.separator + "temp.jpg";
                    PhotoUtil.compressToFile(feParksJSInterface.getImgPath(), path, (int) (feParksJSInterface.getPhotoConfig().getRatio() * 100f));
                    String[] imgBase64 = {FEParksJSInterface.bitmapToBase64(BitmapFactory.decodeFile(path))};
                    String arrJson = new Gson().toJson(imgBase64);
                    webView.loadUrl("javascript:uploadPhotoSucess('" + arrJson + "')");
                }
                return;
            case 1001:
                if (resultCode == Activity.RESULT_OK && webView != null) {
                    List<String> pathList = Matisse.obtainPathResult(intent);
                    // At most maxCount images are encoded: with a maximum of 3 and 5 picks, 3 are
                    // sent; with a maximum of 9 and 2 picks, 2 are sent.
                    if (feParksJSInterface.getPhotoConfig() != null && pathList != null && pathList.size() > 0) {
                        int num = feParksJSInterface.getPhotoConfig().getMaxCount();
                        if (num > pathList.size()) {
                            num = pathList.size();
                        }
                        String[] imgBase64 = new String[num];
                        // Every image reuses the same temp.jpg, so each one is decoded to Base64
                        // before the next compression overwrites it.
                        String path = getActivity().getExternalCacheDir() + File.separator + "temp.jpg";
                        for (int i = 0; i < num; i++) {
                            float quality = feParksJSInterface.getPhotoConfig().getRatio();
                            PhotoUtil.compressToFile(pathList.get(i), path, (int) (quality * 100f));
                            imgBase64[i] = FEParksJSInterface.bitmapToBase64(BitmapFactory.decodeFile(path));
                        }
                        String arrJson = new Gson().toJson(imgBase64);
                        webView.loadUrl("javascript:uploadPhotoSucess('" + arrJson + "')");
                    }
                }
                return;
            default:
                // Unrelated request codes return without resetting, so a pending chooser callback
                // stays open for its own result.
                return;
        }
        // Reached only through the break in cases 2 and 4, when the camera or gallery gave no
        // usable image; it answers the page's chooser with null.
        resetValueCallback();
    }

    /**
     * Called only from onActivityResult with the chooser code; a cancelled result or missing
     * intent delivers null, which WebView treats as no file chosen.
     */
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();

                // ClipData carries multi-select results; each item's Uri is copied into the array
                // in order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }

                // A single data URI, when present, replaces any ClipData results, so the page then
                // receives just that one Uri.
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * 获取权限
     */
    @SuppressLint("InlinedApi")
    private void checkPermission(String permission, String[] permissions, int[] grantResults) {
        // Every grant entry is checked against the one permission passed in; with the single
        // permission requested here the loop runs once, and an empty array from a cancelled
        // request does nothing and leaves the chooser callback pending.
        int grantResultsLength = grantResults.length;
        for (int i = 0; i < grantResultsLength; i++) {

            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                // A false rationale can mean the user chose not to be asked again, so the app
                // settings dialog is offered when the permission is still not granted; otherwise
                // the permission is requested again.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    // 点击过引导再次申请，以及设置了不再提醒
                    int hasCamera = ContextCompat.checkSelfPermission(getActivity(), permission);
                    if (hasCamera != PackageManager.PERMISSION_GRANTED) {
                        showPermissionDialog(permission);
                    }
                } else {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA);
                    } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        getActivity().requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE_WRITE_EXTERNAL_STORAGE);
                    }
                }
                // On denial the pending chooser is answered with null before returning so the page
                // does not wait forever.
                resetValueCallback();
                return;
            } else {
                // On grant the original action continues: the camera for ID-card capture or the
                // image chooser for storage.
                if (permission.equals(Manifest.permission.CAMERA)) {
                    ImageHelper.INSTANCE.takeIdCardPhoto(getActivity(), clickLeft);
                } else if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ImageHelper.INSTANCE.openImageChooser(getActivity());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clearing payNo and the handler queue stops any delayed order poll or queued Alipay
        // result from touching the page after destruction.
        payNo = null;
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (webView != null) {
            // CookieManager is process-wide, so this removes cookies for every WebView in the app,
            // not just this one.
            CookieSyncManager.createInstance(getActivity());
            CookieManager.getInstance().removeAllCookie();
            CookieSyncManager.getInstance().sync();

            // Clients are detached and JavaScript disabled before destroy so no callback reaches
            // this fragment while the WebView tears down; it is removed from its parent before
            // destroy() is called.
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearCache(true);

            ViewGroup parent = (ViewGroup) webView.getParent();
            parent.removeView(webView);

            webView.destroy();
        }

        super.onDestroy();
    }

    /**
     * 申请权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are handled only for web view type 0; other types ignore them here.
        if (webViewType == 0) {
            switch (requestCode) {
                case REQUEST_CODE_CAMERA:
                    checkPermission(Manifest.permission.CAMERA, permissions, grantResults);
                    break;
                case REQUEST_CODE_WRITE_EXTERNAL_STORAGE:
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissions, grantResults);
                    break;
            }
        }
    }

    private void getOrderForWeChat(ProduceJson json) { // 获取微信prepayID
        // Requires api to be set; on success the GetPrepayIdResponse is handled in onResponse,
        // which stores the app id and calls payForWeChat.
        if (api.isWXAppInstalled()) {
            GetShopPrepayIdRequest getShopPrepayIdRequest = new GetShopPrepayIdRequest();
            getShopPrepayIdRequest.setSubject(json.getSubject());
            getShopPrepayIdRequest.setBody(json.getBody());
            getShopPrepayIdRequest.setNotify_url(json.getNotify_url());
            getShopPrepayIdRequest.setOut_trade_no(json.getOut_trade_no());
            getShopPrepayIdRequest.setNonce_str(json.getNonce_str());
            getShopPrepayIdRequest.setTime_start(json.getTime_start());
            // Multiplies the amount by 100 and truncates to int, for example "12.5" becomes 1250;
            // a non-numeric total_fee throws NumberFormatException.
            int total_fee = (int) (Float.parseFloat(json.getTotal_fee()) * 100);
            getShopPrepayIdRequest.setTotal_fee("" + total_fee);
            request(getShopPrepayIdRequest, GetPrepayIdResponse.class);
        } else {
            Toast.makeText(getActivity(), "请安装微信客户端!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getOrderForTELELEWeChat(ProduceJson json) { // 获取微信prepayID
        if (api.isWXAppInstalled()) {
            GetShopPrepayIdRequest getShopPrepayIdRequest = new GetShopPrepayIdRequest();
            getShopPrepayIdRequest.setSubject(json.getSubject());
            getShopPrepayIdRequest.setBody(json.getBody());
            getShopPrepayIdRequest.setNotify_url(json.getNotify_url());
            getShopPrepayIdRequest.setOut_trade_no(json.getOut_trade_no());
            getShopPrepayIdRequest.setNonce_str(json.getNonce_str());
            getShopPrepayIdRequest.setTime_start(json.getTime_start());
            // Unlike getOrderForWeChat there is no multiplication: the amount is only truncated to
            // an int, so "1250.0" is sent as "1250".
            getShopPrepayIdRequest.setTotal_fee("" + (int) Float.parseFloat(json.getTotal_fee()));
            getShopPrepayIdRequest.setShop_type("tetele");
            getShopPrepayIdRequest.setDetail(json.getDetail());
            getShopPrepayIdRequest.setSign(json.getSign());
            request(getShopPrepayIdRequest, GetPrepayIdResponse.class);
        } else {
            Toast.makeText(getActivity(), "请安装微信客户端!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getOrderForGeneralshopweixinpay(ProduceJson json) {
        if (api.isWXAppInstalled()) {
            // After the install check the request goes through the same JuhePay path as the other
            // general-shop actions, with a fixed method name.
            getOrderForGeneralShop(OpenKeyUtils.getEncodedOpenKey(), json.getSignData(), "GENERALSHOPWEIXINPAY");
        } else {
            Toast.makeText(getActivity(), "请安装微信客户端!", Toast.LENGTH_SHORT).show();
        }
    }

    private void getOrderForGeneralshopalipay(String outTradeNo, String body, String subject, String totalFee, String notifyUrl,
                                              String detail, String sign, String nonceStr, String signData) {
        getOrderForGeneralShop(OpenKeyUtils.getEncodedOpenKey(), signData, "GENERALSHOPALIPAY");
    }

    /**
     * Builds the aggregated pay request; its reply is routed by onResponse to gotoPay.
     */
    private void getOrderForGeneralShop(String openKey, String signData, String payMethod) {
        JuhePayRequest juhePayRequest = new JuhePayRequest();
        juhePayRequest.setOpenKey(openKey);
        juhePayRequest.setSignData(signData);
        juhePayRequest.setPayMethod(payMethod);
        request(juhePayRequest, JuHePayResponse.class);
    }

    /**
     * Copies the server's prepay fields into the SDK request one-to-one; PayConfig.appId has to be
     * set by the caller beforehand, as onResponse and gotoWechatPay both do.
     */
    protected void payForWeChat(GetPrepayIdResponse produce) { //调起微信支付
        PayReq payRep = new PayReq();
        payRep.appId = produce.getAppid();
        payRep.partnerId = produce.getMch_id();
        payRep.prepayId = produce.getPrepay_id();
        payRep.nonceStr = produce.getNonce_str();
        payRep.timeStamp = produce.getTimestamp();
        payRep.packageValue = produce.getPackageValue();
        payRep.sign = produce.getSign();
        api.sendReq(payRep);


        // Marks WXPayEntryActivity.CURRENT_TYPE after sending, which the WeChat SDK uses as the
        // screen that receives the pay result.
        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.TYPE;
    }

    /**
     * The server builds and signs the order; onResponse then copies sUrl onto the reply and starts
     * the SDK.
     */
    private void getOrderForAli(String outTradeNo, String body, String subject, String totalFee, String notifyUrl) {
        GenerateShopOrderRequest generateOrderRequest = new GenerateShopOrderRequest();
        generateOrderRequest.setTotal_fee(totalFee);
        generateOrderRequest.setNotify_url(notifyUrl);
        generateOrderRequest.setBody(body);
        generateOrderRequest.setSubject(subject);
        generateOrderRequest.setOut_trade_no(outTradeNo);
        request(generateOrderRequest, GenerateOrderResponse.class);
    }

    private void getOrderForTELELEAli(String outTradeNo, String body, String subject, String totalFee, String notifyUrl,
                                      String detail, String sign, String nonceStr) {
        // The tetele order carries shop type, detail, sign and nonce in addition to the basic
        // fields; its reply goes straight to payForAli.
        GenerateTeteleShopOrderRequest generateOrderRequest = new GenerateTeteleShopOrderRequest();
        generateOrderRequest.setTotal_fee(totalFee);
        generateOrderRequest.setNotify_url(notifyUrl);
        generateOrderRequest.setBody(body);
        generateOrderRequest.setSubject(subject);
        generateOrderRequest.setOut_trade_no(outTradeNo);
        generateOrderRequest.setShop_type("tetele");
        generateOrderRequest.setDetail(detail);
        generateOrderRequest.setSign(sign);
        generateOrderRequest.setNonce_str(nonceStr);
        request(generateOrderRequest, GenerateOrderResponse.class);
    }

    private void getOrderForAliScan(String alipayCode) throws UnsupportedEncodingException {
        Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
        // The scanned pay code is URL-encoded as a query parameter of the Alipay app scheme URI,
        // so characters such as & or = in it cannot break the query.
        Uri alipayUri = Uri.parse("alipays://platformapi/startapp?saId=10000007&qrcode=" + URLEncoder.encode(alipayCode, "UTF-8"));
        alipayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        alipayIntent.setData(alipayUri);
        getActivity().startActivity(alipayIntent);
    }

    protected void payForAli(GenerateOrderResponse result) { // 调起支付宝支付接口参数
        // PayTask.pay blocks until the user finishes, so it runs on a new thread and its result
        // string is posted to mHandler; this needs onViewCreated to have run so that mHandler
        // exists.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            String payResultText = alipay.pay(result.getOrderInfo(), true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = payResultText;
            mHandler.sendMessage(msg);
        };

        payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mHandler = new PayHandler(this);
        if (tvShare != null) {
            // The share button uses the page title together with the first text and image URL that
            // the page reported through JsBridge.
            tvShare.setOnClickListener(v -> ShareHelper.getInstance().share(getContext(), title, event.getUrl(), shareHtmlContent, shareImageUrl));
        }
    }

    /**
     * Holds the fragment through a WeakReference so a queued pay message does not keep a destroyed
     * fragment alive; the message is dropped if it has been collected.
     */
    protected static class PayHandler extends Handler {
        private final WeakReference<BaseWebViewFragment> activityRef;

        PayHandler(BaseWebViewFragment fragment) {
            activityRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BaseWebViewFragment fragment = activityRef.get();
            if (fragment == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The raw SDK result string is parsed into a status code and info; only status
                    // 9000 counts as success.
                    AliPayResult payResult = new AliPayResult((String) msg.obj);
                    String resultInfo = payResult.getResultInfo();
                    Log.e("Test", "resultInfo==" + resultInfo);
                    String resultStatus = payResult.getResultStatus();

                    Log.e("Test", "resultStatus===" + resultStatus);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        fragment.onPaySuccess();

                    } else {
                        // Every status other than 9000 ends in onPayFail, including 8000, which
                        // shows no toast.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // 判断resultStatus 为"8000"则代表支付结果未知
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // "6001"==用户中途取消
                            Toast.makeText(fragment.getActivity(), "您已取消支付", Toast.LENGTH_SHORT).show();
                        } else {
                            // For other failures, the install check decides between a generic pay
                            // error and a prompt to install the Alipay app.
                            if (AlipayInstallUtils.isAlipayInstalled(fragment.getActivity()))
                                Toast.makeText(fragment.getActivity(), R.string.error_pay, Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(fragment.getActivity(), "请安装支付宝客户端!", Toast.LENGTH_SHORT).show();
                        }
                        fragment.onPayFail();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Same worker-thread and handler flow as payForAli, but the page supplies the complete order
     * string directly.
     */
    private void payForAliByDNJ(String data) { // 调起支付宝支付接口参数
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(getActivity());
            String result = alipay.pay(data, true);

            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);
        };

        payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void payForWeChat2(String data) { //调起微信支付
        // The page JSON is read as a prepay response, and its app id is stored in PayConfig before
        // the SDK request is built.
        GetPrepayIdResponse produce = new Gson().fromJson(data, GetPrepayIdResponse.class);
        PayConfig.appId = produce.getAppid();
        PayReq payRep = new PayReq();
        payRep.appId = produce.getAppid();
        payRep.partnerId = produce.getMch_id();
        payRep.prepayId = produce.getPrepay_id();
        payRep.nonceStr = produce.getNonce_str();
        payRep.timeStamp = produce.getTimestamp();
        payRep.packageValue = produce.getPackageValue();
        payRep.sign = produce.getSign();
        api.sendReq(payRep);

        WXPayEntryActivity.CURRENT_TYPE = WXPayEntryActivity.TYPE;
    }

    /**
     * Accepts any MIME type; the result comes back under FILE_CHOOSER_RESULT_CODE.
     */
    private void openFileChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private void openImageChooserActivity(final WebChromeClient.FileChooserParams fileChooserParams) {
        if (getActivity() == null)
            return;

        String[] accepts = fileChooserParams.getAcceptTypes();
        if (accepts.length > 0) {
            if (accepts[0].contains("image/*")) {
                if (mImageSelectDialog == null) {
                    mImageSelectDialog = new ImageSourceDialog(getActivity(), new ImageSourceDialog.OnImageSourceListener() {
                        @Override
                        public void onCancel() {
                            // Cancelling the dialog answers the page's file input with null.
                            resetValueCallback();
                        }
                    });
                }
                mImageSelectDialog.show();
            } else
                openFileChooserActivity();
        }
    }

    /**
     * Used by the legacy openFileChooser overloads; it limits the chooser to images.
     */
    private void openImageChooserActivity() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 压缩图片
     */
    private void compressPicture(String photoPath) {
        // A null path, for example when ImageHelper kept no camera path, cancels the pending
        // chooser instead of compressing.
        if (photoPath == null) {
            resetValueCallback();
            return;
        }
        ImageHelper.INSTANCE.compressImage(getActivity(), photoPath, new ImageHelper.CompressListener() {
            @Override
            public void onSuccess(File compressedFile) {
                // Only the array callback receives the compressed file; a legacy single-Uri
                // callback is not answered on this path.
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{Uri.fromFile(compressedFile)});
                    uploadMessageAboveL = null;
                }
            }

            @Override
            public void onError(Throwable e) {
                resetValueCallback();
            }
        });
    }

    /**
     * WebView expects each file chooser callback to receive a value, and null reports a cancel;
     * only the array callback is reset here.
     */
    private synchronized void resetValueCallback() {
        if (uploadMessageAboveL != null) {
            uploadMessageAboveL.onReceiveValue(null);
            uploadMessageAboveL = null;
        }
    }

    private void showPermissionDialog(String permission) {
        String msg;
        // Any permission other than the camera gets the storage message; the positive button opens
        // this app's details page in system settings.
        if (permission.equals(Manifest.permission.CAMERA)) {
            msg = "需要允许相机权限";
        } else {
            msg = "需要允许存储权限";
        }
        new ConfirmDialog.Builder(getActivity()).setTitle(getString(R.string.warm_tips)).setContent(msg).setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
        }).setPositiveButton(getString(R.string.ok), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
            intent.setData(uri);
            startActivity(intent);
        }).create().show();
    }

    /**
     * Used by onReceivedTitle when webViewType is not 0.
     */
    public void setListener(OnTitleChangedListener listener) {
        mListener = listener;
    }

    protected void gotoPay(JuHePayResponse juHePayResponse) {
        // Code 12001 sends the user to RechargeBindingPhoneActivity instead of paying.
        if (juHePayResponse.getCode() == 12001) {
            startActivity(new Intent(getActivity(), RechargeBindingPhoneActivity.class));
            return;
        }
        if (juHePayResponse.getData() == null || juHePayResponse.getData().getPayMethod() == null || juHePayResponse.getData().getPayInfo() == null) {
            ToastUtils.showToast("error");
            return;
        }

        String payMethod = juHePayResponse.getData().getPayMethod();
        // The server's payMethod string is mapped to a number and then dispatched; an unknown
        // method stays -1 and nothing is launched.
        int type = -1;
        switch (payMethod) {
            case YFT_PAY:
                type = 0;
                break;
            case WECHAT_PAY:
                type = 1;
                break;
            case ALI_PAY:
                type = 2;
                break;
            case WECHAT_MICRO_PAY:
                type = 3;
                break;
            case ALI_SCAN_PAY:
                type = 4;
                break;
            default:
                break;
        }
        switch (type) {
            case 4:
                gotoAliScanPay(juHePayResponse);
                break;
            case 3:
                gotoWeiYqPay(juHePayResponse);
                break;
            case 2:
                gotoAliPay(juHePayResponse);
                break;
            case 1:
                gotoWechatPay(juHePayResponse);
                break;
            case 0:
                gotoYFTPay(juHePayResponse);
                break;
        }
    }

    /**
     * The WECHAT_MICRO_PAY method is paid through a WeChat mini program rather than the in-app
     * SDK.
     */
    private void gotoWeiYqPay(JuHePayResponse juHePayResponse) {
        if (juHePayResponse != null) {
            gotoWeChatMinProgram(juHePayResponse);
        }
    }

    private void gotoAliPay(JuHePayResponse juHePayResponse) {
        // payInfo holds the order response as a JSON string; unlike the onResponse path, no notify
        // URL is copied onto it.
        GenerateOrderResponse generateOrderResponse = new Gson().fromJson(juHePayResponse.getData().getPayInfo(), GenerateOrderResponse.class);
        if (generateOrderResponse != null) {
            payForAli(generateOrderResponse);
        }
    }

    private void gotoAliScanPay(JuHePayResponse juHePayResponse) {
        if (juHePayResponse.getData() != null && juHePayResponse.getData().getPayInfo() != null) {
            try {
                // The app is opened with the scan code first, then polling by payNo starts, so the
                // result is found once the server marks the order paid.
                getOrderForAliScan(juHePayResponse.getData().getPayInfo());
                pollingResult(juHePayResponse.getData().getPayNo());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    private void gotoWechatPay(JuHePayResponse juHePayResponse) {
        // payInfo is parsed as a prepay response and its app id is stored in PayConfig before the
        // SDK request is built.
        GetPrepayIdResponse generateOrderResponse = new Gson().fromJson(juHePayResponse.getData().getPayInfo(), GetPrepayIdResponse.class);
        if (generateOrderResponse != null) {
            PayConfig.appId = generateOrderResponse.getAppid();
            payForWeChat(generateOrderResponse);
        }
    }

    private void gotoYFTPay(JuHePayResponse juHePayResponse) {
        YqShoppingOrderResponse yqShoppingOrderResponse = new Gson().fromJson(juHePayResponse.getData().getPayInfo(), YqShoppingOrderResponse.class);
        if (yqShoppingOrderResponse != null) {
            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setActual_fee(yqShoppingOrderResponse.getActual_fee());
            orderInfo.setOrder_id(yqShoppingOrderResponse.getOrder_id());
            orderInfo.setMch_name(yqShoppingOrderResponse.getMch_name());
            orderInfo.setDetail(yqShoppingOrderResponse.getDetail());

            // The attach JSON tags the order with OrderInfo.PAY_TYPE_TETELE for YFTPayActivity.
            String attach = "{\"pay_type\":\"" + OrderInfo.PAY_TYPE_TETELE + "\"}";

            startActivity(YFTPayActivity.createIntent(getActivity(), JsonUtils.toJson(orderInfo), attach));
        }
    }

    protected void pollingResult(String pay_id) {
        // A null pay id stops polling; otherwise it is stored so the delayed re-poll in onResponse
        // can send the next check with the same id.
        if (pay_id == null) {
            return;
        }
        payNo = pay_id;
        CheckOrderRequest checkOrderRequest = new CheckOrderRequest();
        checkOrderRequest.setPayNo(pay_id);
        request(checkOrderRequest, CheckOrderResponse.class);
    }

    @Override
    protected void onResponse(Request request, Response response) {
        super.onResponse(request, response);
        // The loading dialog is hidden for every reply before routing by request class or response
        // class.
        hiddenLoadingDialog();

        if (request instanceof GenerateShopOrderRequest) {
            GenerateOrderResponse generateOrderResponse = (GenerateOrderResponse) response;
            // Restores the notify URL captured by the JS action onto the server's order before the
            // SDK is started.
            generateOrderResponse.setNotify_url(sUrl);
            payForAli(generateOrderResponse);
        } else if (request instanceof GetShopPrepayIdRequest) {
            GetPrepayIdResponse wechat = (GetPrepayIdResponse) response;
            // The app id has to be in PayConfig before payForWeChat sends the request.
            PayConfig.appId = wechat.getAppid();
            payForWeChat(wechat);
        } else if (request instanceof YqShoppingOrderRequest) {
            YqShoppingOrderResponse yqShoppingOrderResponse = (YqShoppingOrderResponse) response;
            YqShoppingOrderRequest orderRequest = (YqShoppingOrderRequest) request;

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setActual_fee(yqShoppingOrderResponse.getActual_fee());
            orderInfo.setOrder_id(yqShoppingOrderResponse.getOrder_id());
            orderInfo.setMch_name(yqShoppingOrderResponse.getMch_name());
            orderInfo.setDetail(yqShoppingOrderResponse.getDetail());

            // This path passes null attach; the test and shop variants below pass the
            // PAY_TYPE_TETELE attach JSON.
            startActivity(YFTPayActivity.createIntent(getActivity(), JsonUtils.toJson(orderInfo), null));
        } else if (request instanceof YqShoppingOrderTestRequest) {
            YqShoppingOrderResponse yqShoppingOrderResponse = (YqShoppingOrderResponse) response;
            YqShoppingOrderTestRequest orderRequest = (YqShoppingOrderTestRequest) request;

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setActual_fee(yqShoppingOrderResponse.getActual_fee());
            orderInfo.setOrder_id(yqShoppingOrderResponse.getOrder_id());
            orderInfo.setMch_name(yqShoppingOrderResponse.getMch_name());
            orderInfo.setDetail(yqShoppingOrderResponse.getDetail());

            String attach = "{\"pay_type\":\"" + OrderInfo.PAY_TYPE_TETELE + "\"}";

            startActivity(YFTPayActivity.createIntent(getActivity(), JsonUtils.toJson(orderInfo), attach));
        } else if (request instanceof GenerateTeteleShopOrderRequest) {
            GenerateOrderResponse generateOrderResponse = (GenerateOrderResponse) response;
            payForAli(generateOrderResponse);
        } else if (request instanceof YqShoppingOrderShopRequest) {
            YqShoppingOrderResponse yqShoppingOrderResponse = (YqShoppingOrderResponse) response;
            YqShoppingOrderShopRequest orderRequest = (YqShoppingOrderShopRequest) request;

            OrderInfo orderInfo = new OrderInfo();
            orderInfo.setActual_fee(yqShoppingOrderResponse.getActual_fee());
            orderInfo.setOrder_id(yqShoppingOrderResponse.getOrder_id());
            orderInfo.setMch_name(yqShoppingOrderResponse.getMch_name());
            orderInfo.setDetail(yqShoppingOrderResponse.getDetail());

            String attach = "{\"pay_type\":\"" + OrderInfo.PAY_TYPE_TETELE + "\"}";

            startActivity(YFTPayActivity.createIntent(getActivity(), JsonUtils.toJson(orderInfo), attach));
        } else if (request instanceof ChangeIdentityRequest) {
            if (webView != null) {
                // After an identity change succeeds, the page is asked to show the open key again.
                webView.loadUrl("javascript:showOpenKey()");
            }
        } else if (response instanceof MemberCardInfoResponse) {
            // Only the exact strings "0", "0.0" and "0.00", or an empty balance, lead to the
            // confirm dialog that opens VerifyCodeActivity; "0.000" or "0.01" get the
            // information-only dialog.
            String balance = ((MemberCardInfoResponse) response).getBalance();
            ConfirmDialog.Builder vipConfirmDialog;
            if (!TextUtils.isEmpty(balance)) {
                if (balance.equals("0") || balance.equals("0.0") || balance.equals("0.00")) {
                    vipConfirmDialog = new ConfirmDialog.Builder(getActivity())
                            .setTitle(getString(R.string.wd_zxgzh))
                            .setContent(getString(R.string.wd_zxgzhnr))
                            .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                            })
                            .setPositiveButton(getString(R.string.wd_qrzx), (dialog, which) -> startActivity(VerifyCodeActivity.createIntent(getActivity(), VerifiCodeRequest.TYPE_ZXYH)));
                } else {
                    vipConfirmDialog = new ConfirmDialog.Builder(getActivity())
                            .setTitle(getString(R.string.wd_zxwfwv))
                            .setContent(getString(R.string.wd_zxwfwvyy))
                            .setPositiveButton(getString(R.string.transfer_zdl), (dialog, which) -> {
                            });
                }
            } else {
                vipConfirmDialog = new ConfirmDialog.Builder(getActivity())
                        .setTitle(getString(R.string.wd_zxgzh))
                        .setContent(getString(R.string.wd_zxgzhnr))
                        .setNegativeButton(getString(R.string.cancel), (dialog, which) -> {
                        })
                        .setPositiveButton(getString(R.string.wd_qrzx), (dialog, which) -> startActivity(VerifyCodeActivity.createIntent(getActivity(), VerifiCodeRequest.TYPE_ZXYH)));
            }
            vipConfirmDialog.create().show();
        } else if (request instanceof JuhePayRequest) {
            JuHePayResponse juHePayResponse = (JuHePayResponse) response;
            if (juHePayResponse != null) {
                gotoPay(juHePayResponse);
            }
        } else if (request instanceof CheckOrderRequest) {
            CheckOrderResponse checkOrderResponse = (CheckOrderResponse) response;
            // An empty reply or an unpaid order schedules another check one second later using
            // payNo; for example, three unpaid replies followed by a paid one call onPaySuccess
            // about three seconds after the first check.
            if (checkOrderResponse == null || checkOrderResponse.getData() == null || !checkOrderResponse.getData().isPaid()) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pollingResult(payNo);
                    }
                }, 1000); // 如果没付款则每秒自动轮询一次
                return;
            }
            onPaySuccess();
        } else if (response instanceof WechatKeFuResponse) {
            WechatKeFuResponse wechatKeFuResponse = (WechatKeFuResponse) response;
            // Code 0 opens the customer service chat; any other code shows the server's message.
            if (wechatKeFuResponse.getCode() == 0) {
                callUpWechatKeFu(wechatKeFuResponse);
            } else {
                ToastUtils.showToast(wechatKeFuResponse.getMessage());
            }

        }
    }

    @Override
    protected void onUploadFailure(FileRequest fileRequest, String reasonCode, String failureResult) {
        super.onUploadFailure(fileRequest, reasonCode, failureResult);
        // Upload failures only hide the loading dialog here; the page is not notified.
        hiddenLoadingDialog();
    }

    @Override
    protected void onUploadResponse(FileRequest fileRequest, Response response) {
        super.onUploadResponse(fileRequest, response);
        hiddenLoadingDialog();
    }

    public void onUploadFileSuccess(final String id) {
        if (webView != null) {
            webView.loadUrl("javascript:uploadFileSuccess('" + id + "')");
        }
    }

    @Override
    protected void onUploadUrlReturn(FileRequest fileRequest, AttachmentUpdateResponse response) {
        // Switches to the main thread before loadUrl, because WebView methods have to be called on
        // the UI thread.
        Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(response1 -> onUploadFileSuccess(response.getId()));
    }

    /**
     * Receives page titles for web view types other than 0.
     */
    public interface OnTitleChangedListener {
        void notify(String newTitle);
    }

    class CustomWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (webProgress != null) {
                // The progress bar is hidden at 100 and shown with the current value for every
                // lower value.
                if (newProgress == 100) {
                    webProgress.setVisibility(View.GONE);
                } else {
                    webProgress.setVisibility(View.VISIBLE);
                    webProgress.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String titles) {
            super.onReceivedTitle(view, titles);
            // A page title is shown unless it is empty or "Error"; afterwards a preset or
            // first-seen title overrides it. For example, page A sets both tvTitle and title to A,
            // and page B briefly shows B, then tvTitle is reset to A.
            if (webViewType == 0) {
                if (!isFixedTitle) {
                    if (!TextUtils.isEmpty(titles) && !TextUtils.equals("Error", titles)) {
                        if (null != tvTitle) {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(titles);
                        }
                    }
                }
                if (title != null && tvTitle != null) {
                    tvTitle.setText(title);
                } else {
                    title = titles;
                }
            } else {
                if (mListener != null) {
                    mListener.notify(titles);
                }
            }
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
            // The dialog is not cancelable, so the page's alert can only finish through OK, which
            // confirms the JsResult; returning true tells WebView the alert was handled here.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> result.confirm());
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
            // OK confirms and Cancel cancels the JsResult, so window.confirm in the page returns
            // true or false to match.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(message);
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> result.confirm());
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> result.cancel());
            builder.setCancelable(false);
            builder.create();
            builder.show();
            return true;
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onPermissionRequest(PermissionRequest request) {
            // A detached fragment denies at once; otherwise granting approves every resource the
            // page asked for in one go.
            if (getActivity() == null) {
                request.deny();
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(request.getOrigin() + " 请求使用摄像头或麦克风");
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> request.grant(request.getResources()));
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> request.deny());
            builder.setCancelable(false);
            builder.create();
            builder.show();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // if a view already exists then immediately terminate the new one
            super.onShowCustomView(view, callback);
            // Without a full-screen container the request is ignored after the super call; a
            // second view while one is showing is rejected through its callback.
            if (fullScreenLayout == null) {
                return;
            }
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = callback;
            fullScreenLayout.addView(mCustomView);
            fullScreenLayout.setVisibility(View.VISIBLE);
            fullScreenLayout.bringToFront();
            // Full-screen content forces landscape; onHideCustomView sets portrait again.
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        @Override
        public void onHideCustomView() {
            super.onHideCustomView();
            // Does nothing unless a custom view is currently attached, so a repeated hide is
            // harmless.
            if (fullScreenLayout == null || mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            fullScreenLayout.removeView(mCustomView);
            mCustomView = null;
            fullScreenLayout.setVisibility(View.GONE);
            try {
                // Errors from the WebView's hide callback are ignored so orientation is still
                // restored to portrait.
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception ignored) {
            }
            Objects.requireNonNull(getActivity()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        }

        /**
         * These overloads are not overrides; only WebView versions that look these signatures up
         * by name call them, and WebFaceVerifier may take the callback first.
         */
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            if (WebFaceVerifier.getInstance().openFileChooser(uploadMsg, acceptType, getActivity())) {
                return;
            }
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            if (WebFaceVerifier.getInstance().openFileChooser(uploadMsg, acceptType, getActivity())) {
                return;
            }
            uploadMessage = uploadMsg;
            openImageChooserActivity();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // A detached fragment refuses location; otherwise the dialog grants or refuses for
            // this origin, and the false second flag means the choice is not remembered.
            if (getActivity() == null) {
                callback.invoke(origin, false, false);
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
            builder.setMessage(origin + " 请求获取您的位置");
            builder.setPositiveButton(getString(R.string.ok), (dialog, which) -> callback.invoke(origin, true, false));
            builder.setNegativeButton(getString(R.string.cancel), (dialog, which) -> callback.invoke(origin, false, false));
            builder.setCancelable(false);
            builder.create();
            builder.show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        // For Android > 5.0
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
            // For types 0 and 1, face verification may take the chooser; returning true in every
            // case promises WebView that the callback will be answered.
            if (webViewType == 0 || webViewType == 1) {
                if (WebFaceVerifier.getInstance().onShowFileChooser(webView, filePathCallback, getActivity(), fileChooserParams)) {
                    return true;
                }
            }
            uploadMessageAboveL = filePathCallback;
            openImageChooserActivity(fileChooserParams);
            return true;
        }
    }

    private void shareWeixinMiniProgram(String data) {
        // The share image is loaded on a worker thread, so the message is built and sent from that
        // thread in the callback.
        MiniProgramJson share = new Gson().fromJson(data, MiniProgramJson.class);
        getImageFromURL(share.getHdImageData(), new BitmapCallback() {
            @Override
            public void onBitmapReady(Bitmap bitmap) {
                Bitmap thumbBitmap = bitmap;
                // Images over the 128 limit, as ShareHelper.isOverSize measures it, are compressed
                // before being used as the thumbnail.
                if (ShareHelper.isOverSize(bitmap, 128)) {
                    thumbBitmap = BitmapUtils2.compressBitmap(bitmap, 128);
                }

                WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
                miniProgramObj.webpageUrl = "http://www.qq.com";//兼容低版本的网页链接
                miniProgramObj.userName = share.getUserName();// 小程序原始id
                miniProgramObj.path = share.getPath();//小程序页面路径

                WXMediaMessage msg = new WXMediaMessage(miniProgramObj);

                msg.title = share.getTitle();//小程序消息title
                msg.description = share.getDescription();
                msg.thumbData = BitmapUtils2.bitmapToByteArray(thumbBitmap, true);

                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "";
                // Scene 0 is the WeChat SDK's chat-session scene, so the mini program is shared
                // into a chat.
                req.scene = 0;
                req.message = msg;

                api.sendReq(req);
            }
        });
    }

    private void getImageFromURL(String imageURL, BitmapCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtils2.getBitmapFromUrl(imageURL);
                if (bitmap == null) {
                    // A failed download falls back to a bundled drawable; a downloaded image is
                    // cropped to 5:4 before the callback runs on this worker thread.
                    bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.fangke_yuyue);
                } else {
                    bitmap = BitmapUtils2.cropToRatio(bitmap, 5, 4); // 裁剪为5:4
                }

                callback.onBitmapReady(bitmap);
            }
        }).start();
    }

    private void gotoWeChatMinProgram(JuHePayResponse juHePayResponse) {
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        String data = "";
        String intent = "";
        try {
            // The response data is sent as URL-encoded JSON; if encoding fails, data is emptied
            // while the return intent keeps whatever was already encoded.
            data = URLEncoder.encode(JsonUtils.toJson(juHePayResponse.getData()), "UTF-8");
            intent = URLEncoder.encode("exampleapp://wechatpay", "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            data = "";
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        // The page path carries source type, pay type, encoded data, the return intent and the
        // encoded open key as query parameters.
        req.path = "/pages/pay/confirm?sourceType=android&payType=wxpay&data=" + data + "&intent=" + intent + "&openKey=" + OpenKeyUtils.getEncodedOpenKey();
        req.miniprogramType = 0;
        api.sendReq(req);
    }

    /**
     * Lets getImageFromURL hand back a bitmap from its worker thread.
     */
    private interface BitmapCallback {
        void onBitmapReady(Bitmap bitmap);
    }
}
