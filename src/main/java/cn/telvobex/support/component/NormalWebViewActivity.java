package cn.telvobex.support.component;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.support.http.HttpApiManager;

/**
 * Plain web page opened by the park's own QR code (its text is qrCodeTag): shows the park
 * server's start page, or the page the intent names.
 */
public class NormalWebViewActivity extends Activity {
    public static final String qrCodeTag = "feparks://normal_webview";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getDataString();
        webView.loadUrl(url != null ? url : HttpApiManager.getBaseUrl());
    }
}
