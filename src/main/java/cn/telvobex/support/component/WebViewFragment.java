/*
 * Shows a URL passed in the fragment arguments. If that URL is empty, the fragment instead waits
 * for a LoadUrlEvent on EventBus and loads that URL after clearing history. Page JavaScript can
 * call runOnAndroidJavaScript to open app screens through JStoIntentUtils. Alerts are
 * auto-confirmed, and the back key walks the WebView history before handing off to the activity.
 */
package cn.telvobex.support.component;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.WebViewBaseBinding;
import cn.telvobex.feparks.model.event.LoadUrlEvent;
import cn.telvobex.feparks.utils.JStoIntentUtils;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.webview.PayWebViewClient;
import cn.telvobex.support.utils.StringUtils;
import de.greenrobot.event.EventBus;

public class WebViewFragment extends BaseFragment<WebViewBaseBinding> {

    /**
     * initFragment and the event handler call toString on this argument, so the fragment needs to
     * be built here with a non-null url.
     */
    public static WebViewFragment newInstance(String url) {
        WebViewFragment fg = new WebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fg.setArguments(args);
        return fg;
    }

    /**
     * Sets up a non-zooming WebView with wide viewport off, then attaches the Chrome client, a
     * PayWebViewClient and the JsInteration bridge.
     */
    private void setupWebView(WebView wv) {

        WebSettings s = wv.getSettings();

        s.setSupportMultipleWindows(false);
        s.setNeedInitialFocus(false);
        s.setAllowFileAccess(true);
        s.setAppCacheEnabled(true);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        s.setAppCachePath(getActivity().getCacheDir().getAbsolutePath());
        s.setJavaScriptEnabled(true); // webview 支持 javascript
        s.setLightTouchEnabled(true);
        // 不支持缩放
        s.setSupportZoom(false);
        s.setUseWideViewPort(false);
        s.setBuiltInZoomControls(false);


        // Enable vertical scrollbar.
        wv.setVerticalScrollbarOverlay(true);
        wv.setVerticalScrollBarEnabled(true);

        wv.requestFocusFromTouch();

        wv.setWebChromeClient(new ChromeClient());
        wv.setWebViewClient(new PayWebViewClient());
        wv.addJavascriptInterface(new JsInteration(), "");
    }

    @Override
    public void initFragment() {

        EventBus.getDefault().register(this);

        setupWebView(binding.webView);
        // Installs a fresh PayWebViewClient in place of the one from setupWebView. Of the settings
        // below, JavaScript window opening and DOM storage are set only here; the rest repeat
        // setupWebView.
        binding.webView.setWebViewClient(new PayWebViewClient());
        binding.webView.getSettings().setBuiltInZoomControls(false);
        binding.webView.getSettings().setSupportZoom(false);
        binding.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.webView.getSettings().setAllowFileAccess(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // An empty url leaves the page blank until a LoadUrlEvent arrives.
        if (StringUtils.isNotEmpty(getArguments().get("url").toString())) {
            binding.webView.loadUrl(getArguments().get("url").toString());
        }
        binding.webView.setOnKeyListener(WebViewFragment.this::handleKeyEvent);
    }

    /**
     * Back on key-down goes back in history or, at the first page, calls the activity's
     * onBackPressed instead of finishing it. Other keys go to the activity's onKeyDown.
     */
    private boolean handleKeyEvent(View view, int keyCode, KeyEvent event) {
        final int action = event.getAction();
        if (action == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (binding.webView.canGoBack() == true) {
                        binding.webView.goBack();
                    } else {
                        getActivity().onBackPressed();
                    }
                    return true;
            }
        }
        return getActivity().onKeyDown(keyCode, event);
    }


    /**
     * EventBus delivers this on the main thread. Only fragments created with an empty url react;
     * the rest keep their own page.
     */
    public void onEventMainThread(LoadUrlEvent event) {
        if (StringUtils.isEmpty(getArguments().get("url").toString())) {
            loadPage(event.getUrl());
        }
    }

    /*
     * 清空历史记录后加载网址
     *
     * @param url
     */
    protected void loadPage(String url) {
        binding.webView.clearHistory();
        binding.webView.loadUrl(url);
    }

    public class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            Log.d("", "" + newProgress);
        }

        /**
         * Confirms every alert at once and returns true, so no dialog appears and the page's
         * alert() returns immediately; the message is only logged.
         */
        @Override
        public boolean onJsAlert(WebView view, String url, String message,
                                 final JsResult result) {
            Log.d("", "" + message);
            result.confirm();
            return true;
        }
    }

    public class JsInteration {
        @JavascriptInterface
        public void runOnAndroidJavaScript(String action, String value) {
            Log.d("", "" + action + "" + value);
            // A null intent means JStoIntentUtils had no mapping for the action and value, so a
            // toast is shown instead.
            Intent intent = JStoIntentUtils.getIntent(getActivity(), action, value);
            if (intent != null)
                startActivity(intent);
            else
                ToastUtils.show("");
        }

        @JavascriptInterface
        public void onSumResult(int result) {
        }
    }

    @Override
    public int getLayout() {
        return R.layout.webview_fragment;
    }
}
