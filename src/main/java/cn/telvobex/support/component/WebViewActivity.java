/*
 * Shows a web page inside a fragment whose settings come from the inherited `event` object.
 * initFragment reads the title, share and toolbar flags and the optional IntentDataVo, sets up the
 * WebView, and then loads the URL by POST or GET through WebViewCookieInject.
 * ActivityWebViewClient drives the loading mask through the shared isError flag. After each page
 * finishes, banner or native-image pages get injected JavaScript that reports image URLs back
 * through the "imagelistner" bridge. The back key, the toolbar back button and onBackPressed each
 * step back through the WebView history before finishing the host activity.
 */
package cn.telvobex.support.component;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WebViewActivityBinding;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.IntentDataVo;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.protocol.SaveNoticeViewCountRequest;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.component.webview.FaceVerifier;
import cn.telvobex.support.component.webview.PayWebViewClient;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.cookie.WebViewCookieInject;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import de.greenrobot.event.EventBus;

public class WebViewActivity extends BaseWebViewFragment<WebViewActivityBinding> {

    /**
     * Optional extra data taken from the event. When it is null the page loads by GET, no
     * view-count request is sent and native image opening is off.
     */
    private IntentDataVo dataVo;

    /**
     * Set by main-frame load errors and read in onPageFinished, so a failed page keeps the error
     * mask showing instead of hiding it. It is reset after every finished page so the next load
     * starts clean.
     */
    private boolean isError = false;

    @Override
    public int getLayout() {
        return R.layout.webview_activity;
    }

    @Override
    public void initFragment() {

        webViewType = 0;

        tvTitle = binding.toolbar.title;
        tvShare = binding.toolbar.share;

        // Forces portrait, calling setRequestedOrientation only when the host is not already
        // portrait.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        if (event != null) {
            dataVo = event.getDataVo();
        }
        // Without an event there is no URL to load, so the host activity is finished and the rest
        // of the setup is skipped.
        if (event == null && getActivity() != null) {
            getActivity().finish();
            return;
        }

        title = event.getTitle();

        // Registration comes after the null check, so a fragment that finished early is never
        // registered with the bus.
        EventBus.getDefault().register(this);

        // Banner pages always show the share button; other pages follow the event's share flag.
        if (event.isBanner()) {
            binding.toolbar.share.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.share.setVisibility(event.isShare() ? View.VISIBLE : View.GONE);
        }

        // The toolbar takes the data title only when the fixed-title flag is set and the title is
        // non-empty; otherwise the title view is left as it is.
        isFixedTitle = event.getBundleBoolean("isFixedTitle", false);
        if (isFixedTitle && dataVo != null && !TextUtils.isEmpty(dataVo.getTitle())) {
            binding.toolbar.title.setVisibility(View.VISIBLE);
            binding.toolbar.title.setText(dataVo.getTitle());
        }

        if (event.getBundleBoolean("", false)) {
            binding.bottomBar.setVisibility(View.GONE);
            binding.toolbar.getRoot().setVisibility(View.GONE);
        }

        // Records a view of the item with type "1" when a business id is present. The reply is
        // parsed as a plain Response and is not used here.
        if (dataVo != null && !TextUtils.isEmpty(dataVo.getBizId())) {
            SaveNoticeViewCountRequest request = new SaveNoticeViewCountRequest();
            request.setDataId(dataVo.getBizId());
            request.setType("1");
            request(request, Response.class);
        }
        // Settings, clients and the JavaScript bridge must be in place before loadUrl, or the
        // first request would go out with the default user agent and no bridge.
        webVeiwSetting(binding.webView);
        loadUrl();

        binding.webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            //通知系统跳转到浏览器
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });

        // Inside this lambda, `event` is the KeyEvent parameter, not the field. Back on key-down
        // goes back in history or, at the first page, calls closePage and finishes; returning true
        // consumes it. All other keys are forwarded to the activity's onKeyDown.
        binding.webView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack();
                } else {
                    closePage();
                    getActivity().finish();
                }
                return true;
            }
            return getActivity().onKeyDown(keyCode, event);
        });

        // Unlike the hardware back key, this button finishes without calling closePage.
        binding.toolbar.back.setOnClickListener(v -> {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            } else {
                getActivity().finish();
            }
        });

        // Under ParticularIntentActivity the close and back buttons show and the bottom bar hides;
        // elsewhere it is the reverse. This bottom bar visibility replaces whatever the earlier
        // flag check set.
        if (getActivity() instanceof ParticularIntentActivity) {
            binding.toolbar.close.setVisibility(View.VISIBLE);
            binding.bottomBar.setVisibility(View.GONE);
            binding.toolbar.back.setVisibility(View.VISIBLE);
        } else {
            binding.toolbar.close.setVisibility(View.GONE);
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.toolbar.back.setVisibility(View.GONE);
        }
        binding.toolbar.close.setOnClickListener(v -> getActivity().finish());
        // Reloading goes through loadUrl again, so the face verifier is reattached and any POST
        // body is sent again.
        binding.loadingMaskView.setReloadListener(() -> {
            binding.loadingMaskView.setVisibility(View.GONE);
            loadUrl();
        });

        // Stores in clickLeft whether the touch landed in the left half of the screen. For
        // example, on a 1080 px wide screen x=400 gives 400 < 540, so it is true. Returning false
        // lets the WebView still handle the touch.
        binding.webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                clickLeft = motionEvent.getX() < (DisplayUtil.getScreenWidth() / 2);
                return false;
            }
        });
    }

    /**
     * Attaches the shared FaceVerifier to this WebView. It is called at the start of every load,
     * including reloads.
     */
    private void faceVerify() {
        FaceVerifier.getInstance().attach(binding.webView, getContext());
    }

    /**
     * 加載url
     */
    private void loadUrl() {
        faceVerify();
        // Uses POST when the data holds non-empty post params; their bytes come from
        // String.getBytes(), which uses the platform default charset. Otherwise it uses GET. Both
        // paths go through WebViewCookieInject.
        if (dataVo != null && !StringUtils.isEmpty(dataVo.getPostParams())) {
            WebViewCookieInject.postUrl(binding.webView, event.getUrl(), dataVo.getPostParams().getBytes());
        } else {
            WebViewCookieInject.loadUrl(binding.webView, event.getUrl());
        }
        Log.e("tag-", "url0:" + event.getUrl());
    }

    /**
     * Like the toolbar back button, this finishes without calling closePage when there is no
     * history.
     */
    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    /**
     * An inner class, so it can read binding and isError directly. Other behaviour is inherited
     * from PayWebViewClient.
     */
    public class ActivityWebViewClient extends PayWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the progress bar and injects the image script on every finished page. The mask
            // is hidden only if no main-frame error was flagged during this load.
            super.onPageFinished(view, url);
            binding.webProgress.setVisibility(View.GONE);
            //注入图片点击的JS代码
            addImageClickListner();
            if (!isError) {
                binding.loadingMaskView.hide();
                binding.loadingMaskView.setVisibility(View.GONE);
            }
            isError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // On API 23 and above this deprecated callback is ignored, because the request-based
            // overload below reports main-frame errors there. Below API 23, any error reported
            // here shows the error mask.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            super.onReceivedError(view, errorCode, description, failingUrl);
            isError = true;
            binding.loadingMaskView.showErrorDefault();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error mask; failed images, scripts and other
            // sub-resources are ignored.
            if (request.isForMainFrame()) {
                isError = true;
                binding.loadingMaskView.showErrorDefault();
            }
        }

        /**
         * HTTP error statuses are only passed to the superclass, so the mask is left alone and the
         * server's error page is shown.
         */
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            //证书错误时取消加载
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("WebViewActivity", "url===" + url);
            if (url.startsWith("")) {
                SystemUtils.dialNumber(getContext(), url);
                return true;
            }
            if ("".equals(url)) {
                EventBus.getDefault().post(new Filler());
                getActivity().finish();
                return true;
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }

    /**
     * Runs only under the same condition that registered the "imagelistner" bridge in
     * webVeiwSetting. Without that bridge, window.imagelistner would be undefined in the page.
     */
    private void addImageClickListner() {
        if (event.isBanner() || (dataVo != null && dataVo.isOpenImageByNative())) {
            // If the page has more than one img, the second one's src is reported as the first
            // image; if it has exactly one, that image's src is reported. Every src is collected
            // into an array, and each image remembers its index. For example, with images a, b and
            // c, setFirstImageUrl(b) is called, and tapping c calls openImageArray(2, [a, b, c]).
            binding.webView.loadUrl("javascript:(\n" +
                    "\t\tfunction(){\n" +
                    "\t\t\tvar imgArray = new Array();\n" +
                    "\t\t\tvar objs = document.getElementsByTagName(\"img\"); \n" +
                    "\t\t\tif(objs.length > 1){\n" +
                    "\t\t\t\twindow.imagelistner.setFirstImageUrl(objs[1].src);\t\t\t}\n" +
                    "\t\t\telse if(objs.length > 0){\n" +
                    "\t\t\t\twindow.imagelistner.setFirstImageUrl(objs[0].src);\t\t\t}\n" +
                    "\t\t\tfor(i=0;i<objs.length;i++){\n" +
                    "\t\t\t\timgArray.push(objs[i].src);\n" +
                    "\t\t\t\tobjs[i].imgcountidx = i;\n" +
                    "\t\t\t\tobjs[i].onclick=function(){\n" +
                    "\t\t\t\t\twindow.imagelistner.openImageArray(this.imgcountidx,imgArray); \n" +
                    "\t\t\t\t}\n" +
                    "\t\t\t}\n" +
                    "\t\t}\n" +
                    ")()");

            // Sends the whole visible body text to the bridge's showSource.
            binding.webView.loadUrl("javascript:window.imagelistner.showSource(document.getElementsByTagName('body')[0].innerText);");
        }
    }

    /**
     * Configures the WebView. The bridge registered at the end depends on the same banner or
     * native-image condition used by addImageClickListner.
     */
    private void webVeiwSetting(WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Appends " FE.Feparks/Android/" and the app version code to the default user agent.
        String userAgent = webSettings.getUserAgentString() + " FE.Feparks/Android/" + AppInfo.getVersionCode();
        webSettings.setUserAgentString(userAgent);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setNeedInitialFocus(false);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        // Caching is off: the app cache is disabled and HTTP loads skip the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLightTouchEnabled(true);
        // Fixes text zoom at 100%, so the system font size setting does not rescale the page text.
        webSettings.setTextZoom(100);
        // Pinch zoom is on, but the on-screen zoom buttons are hidden.
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Mixed-content mode exists only from API 21; compatibility mode allows some insecure
            // sub-resources on secure pages.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setBlockNetworkImage(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setAllowContentAccess(true);
        // Pages loaded from file URLs may not read other files or other origins, although file
        // access itself stays enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setUseWideViewPort(true);

        webView.setVerticalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new CustomWebChromeClient());
        webView.setWebViewClient(new ActivityWebViewClient());

        // Only one bridge is registered: the image bridge under "imagelistner", or an
        // FEParksJSInterface kept in the inherited field.
        if (event.isBanner() || (dataVo != null && dataVo.isOpenImageByNative())) {
            webView.addJavascriptInterface(new JsBridge(), "imagelistner");
        } else {
            feParksJSInterface = new FEParksJSInterface(getActivity(), null);
            webView.addJavascriptInterface(feParksJSInterface, "FEParksJSInterface");
        }
    }

}
