/*
 * Full-screen web page fragment. initFragment hands the binding's views to the inherited
 * BaseWebViewFragment fields, configures the WebView, wires the keyboard listener and loads the
 * url from the arguments. Page scripts call into the app through the two JavaScript bridges
 * registered in configureWebView. The app calls back into the page by loading javascript: urls.
 * The back key walks web history before leaving the activity.
 */
package cn.telvobex.support.component;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WebPageBaseBinding;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.component.webview.PayWebViewClient;
import cn.telvobex.support.http.cookie.WebViewCookieInject;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.WebViewUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class FullWebFragment extends BaseWebViewFragment<WebPageBaseBinding> {
    private boolean keyboardActive = false;

    public static FullWebFragment newInstance(String url, OnTitleChangedListener listener) {
        FullWebFragment fragment = new FullWebFragment();
        Bundle bundle = new Bundle();
        // The url travels in the arguments bundle under "url", which initFragment reads back; the
        // title listener is set on the instance directly.
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        fragment.setListener(listener);
        return fragment;
    }

    private void configureWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        // Appends an app marker and the version code to the default user agent, so served pages
        // can see the app and its version.
        settings.setUserAgentString(settings.getUserAgentString() + " FE.Feparks/Android/" + AppInfo.getVersionCode());
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportMultipleWindows(false);
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        // Responses are not cached, even though app cache is enabled and pointed at the activity's
        // cache directory.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // setMixedContentMode exists only from API 21, hence the version check. Compatibility mode
        // lets some HTTP content load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setVerticalScrollBarEnabled(true);
        webView.requestFocusFromTouch();
        webView.setWebChromeClient(new CustomWebChromeClient());
        webView.setWebViewClient(new PageViewClient());
        // androidJS and FEParksJSInterface are the global names page scripts use to reach these
        // objects; the second object is also kept in a field.
        webView.addJavascriptInterface(new JsBridge(), "androidJS");
        feParksJSInterface = new FEParksJSInterface(getActivity(), this);
        webView.addJavascriptInterface(feParksJSInterface, "FEParksJSInterface");
    }

    private boolean handleBackKey(View v, int keyCode, KeyEvent event) {
        // Only the down event of the back key is handled here; every other key event is passed to
        // the activity's onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.webView != null && binding.webView.canGoBack()) {
                // 上一页是单点登录页时直接关闭页面
                String url = WebViewUtils.getPreviousUrl(binding.webView);
                if (StringUtils.isNotEmpty(url) && url.contains("mall.example/wap/sso.html")) {
                    closePage();
                    getActivity().onBackPressed();
                } else {
                    binding.webView.goBack();
                }
                return true;
            } else {
                // With no web history left, the page is closed and the activity handles back; the
                // event is consumed either way.
                closePage();
                getActivity().onBackPressed();
            }
            return true;
        }
        return getActivity().onKeyDown(keyCode, event);
    }

    public WebView getWebView() {
        return binding.webView;
    }

    public void setupKeyboardListener() {
        binding.keyboardLayout.setKeyboardListener((isShow, keyboardHeight) -> {
            Log.e("onKeyboardStateChanged", "isActive:" + isShow + " keyboardHeight:" + keyboardHeight);
            // A hide is dropped unless a show was passed on before it, so the page gets at most
            // one hide per show. For example, a show with height 600 calls
            // keyboardHeight('true','600'), and the next hide then calls keyboardHeight('false',
            // ...).
            if (binding.webView == null || !isShow && !keyboardActive) return;
            binding.webView.loadUrl("javascript:keyboardHeight('" + isShow + "','" + keyboardHeight + "')");
            keyboardActive = isShow;
        });
    }

    @Override
    public int getLayout() {
        return R.layout.full_webview_fragment;
    }

    @Override
    public void initFragment() {
        // Fills the inherited fields for this page's WebView, full-screen container and progress
        // bar before the view is configured and loaded.
        webViewType = 2;
        webView = binding.webView;
        fullScreenLayout = binding.flContainer;
        webProgress = binding.progressBar;
        EventBus.getDefault().register(this);

        configureWebView(binding.webView);
        setupKeyboardListener();

        // With no url argument, nothing loads and neither the back-key handler nor the WeChat API
        // object is set up.
        if (getArguments() != null && getArguments().get("url") != null) {
            if (StringUtils.isNotEmpty(getArguments().get("url").toString())) {
                // An empty url string skips loading but still installs the key handler and API
                // object below.
                WebViewCookieInject.loadUrl(binding.webView, getArguments().get("url").toString());
                Log.e("tag-", "fullscreen url:" + getArguments().get("url").toString());
            }
            binding.webView.setOnKeyListener(this::handleBackKey);
            api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID");
        }
    }

    public class PageViewClient extends PayWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the progress bar once a page finishes, after PayWebViewClient's own handling.
            binding.progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }
}
