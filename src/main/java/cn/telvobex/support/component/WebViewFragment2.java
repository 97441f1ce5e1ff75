/*
 * Fragment that shows a web page in a WebView, taking the URL from its arguments. newInstance
 * stores the URL and the title listener. initFragment sets the shared fields of
 * BaseWebViewFragment, registers with EventBus, and configures the WebView with its clients and
 * two JavaScript interfaces. If a URL argument exists, it then attaches FaceVerifier, loads a
 * non-empty URL through WebViewCookieInject, installs back-key handling and creates the WeChat
 * open SDK API. The back key walks the WebView history and leaves the screen once no history
 * remains or the previous page is a particular single-sign-on page.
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
import cn.telvobex.feparks.databinding.WebViewBaseBinding;
import cn.telvobex.support.component.webview.FEParksJSInterface;
import cn.telvobex.support.component.webview.FaceVerifier;
import cn.telvobex.support.component.webview.PayWebViewClient;
import cn.telvobex.support.http.cookie.WebViewCookieInject;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.WebViewUtils;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import de.greenrobot.event.EventBus;

public class WebViewFragment2 extends BaseWebViewFragment<WebViewBaseBinding> {

    /**
     * Factory that passes the URL as the "url" argument, which initFragment reads back, and sets
     * the title listener directly on the instance.
     */
    public static WebViewFragment2 newInstance(String url, OnTitleChangedListener listener) {
        WebViewFragment2 fragment = new WebViewFragment2();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        fragment.setListener(listener);
        return fragment;
    }


    private void configureWebView(WebView wv) {
        WebSettings settings = wv.getSettings();
        // Appends an app marker and the version code to the default user agent, so pages can tell
        // they run inside this app.
        settings.setUserAgentString(settings.getUserAgentString() + " FE.Feparks/Android/" + AppInfo.getVersionCode());
        settings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        settings.setDomStorageEnabled(true); // 开启本地DOM存储
        settings.setSupportMultipleWindows(false);// 多窗口
        settings.setNeedInitialFocus(false);
        settings.setAllowFileAccess(true);// 允许使用File
        settings.setAppCacheEnabled(true); // 启用或禁用应用缓存
        // Pages are always fetched from the network, even though the app cache is enabled and
        // given a directory.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 设置缓存模式
        settings.setAppCachePath(getActivity().getCacheDir().getAbsolutePath()); // 设置应用缓存目录
        settings.setJavaScriptEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);//是否支持缩放
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        // The mixed-content mode is set only from Lollipop onward, where the setting first exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setAllowContentAccess(true);//默认是true,是否可访问Content Provider的资源,默认值 true
        settings.setAllowFileAccessFromFileURLs(false); //禁止通过file url加载的Javascript访问其他文件
        settings.setAllowUniversalAccessFromFileURLs(false); //禁止通过file url加载的Javascript读取其他的本地文件

        wv.setVerticalScrollbarOverlay(true);
        wv.setVerticalScrollBarEnabled(true);
        wv.requestFocusFromTouch();
        wv.setWebChromeClient(new BaseWebViewFragment.CustomWebChromeClient());
        wv.setWebViewClient(new FragmentWebViewClient());
        // Page scripts reach these bridges through the global names "androidJS" and
        // "FEParksJSInterface".
        wv.addJavascriptInterface(new BaseWebViewFragment.JsBridge(), "androidJS");
        feParksJSInterface = new FEParksJSInterface(getActivity(), WebViewFragment2.this);
        wv.addJavascriptInterface(feParksJSInterface, "FEParksJSInterface");
    }

    @Override
    public int getLayout() {
        return R.layout.webview_fragment;
    }

    @Override
    public void initFragment() {
        // The inherited fields are set before configureWebView, because it installs clients that
        // belong to the base class.
        webViewType = 1;
        webView = binding.webView;
        fullScreenLayout = binding.videoContainer;
        webProgress = binding.webProgress;
        EventBus.getDefault().register(this);
        configureWebView(binding.webView);
        // With no URL argument the method returns here, so the back-key listener and the WeChat
        // API object are never set up.
        if (getArguments() == null || getArguments().get("url") == null) {
            return;
        }
        injectCookies();
        // An empty URL skips loading, but the key listener and the API object are still set.
        if (StringUtils.isNotEmpty(getArguments().get("url").toString())) {
            WebViewCookieInject.loadUrl(binding.webView, getArguments().get("url").toString());
            Log.e("tag-", "gaoji url:" + getArguments().get("url").toString());
        }

        binding.webView.setOnKeyListener((v, keyCode, event) -> WebViewFragment2.this.handleKeyEvent(v, keyCode, event));
        api = WXAPIFactory.createWXAPI(getActivity(), null);
    }

    private boolean handleKeyEvent(View v, int key, KeyEvent event) {
        // Only the back key on ACTION_DOWN is consumed here; every other event, including the back
        // key's ACTION_UP, is passed to the activity's onKeyDown.
        if (event.getAction() == KeyEvent.ACTION_DOWN && key == KeyEvent.KEYCODE_BACK) {
            if (binding.webView != null && binding.webView.canGoBack()) {
                String url = WebViewUtils.getPreviousUrl(binding.webView);
                // When the previous history entry is this sign-on page, the fragment closes
                // instead of going back to it.
                if (StringUtils.isNotEmpty(url) && url.contains("tmall.feparks.com/wap/sso.html")) {
                    closePage();
                    getActivity().onBackPressed();
                } else {
                    binding.webView.goBack();
                }
                return true;
            } else {
                closePage();
                getActivity().onBackPressed();
                return true;
            }
        } else {
            return getActivity().onKeyDown(key, event);
        }
    }

    public WebView getWebView() {
        return binding.webView;
    }

    public class FragmentWebViewClient extends PayWebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            binding.webProgress.setVisibility(View.GONE);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL certificate error cancels that load instead of proceeding.
            handler.cancel();
        }


    }

    private void injectCookies() {
        // Despite its name, this method only attaches the FaceVerifier singleton to the WebView
        // with the fragment's context.
        FaceVerifier.getInstance().attach(binding.webView, getContext());
    }
}
