/*
 * Keeps http and blank URLs inside the WebView and hands Alipay and WeChat pay links to an
 * external app through ACTION_VIEW; every other scheme is swallowed.
 */
package cn.telvobex.support.component.webview;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.WebViewUtils;

public class PayWebViewClient extends WebViewClient {


    @Override
    public void onPageFinished(WebView webView, String s) {
        super.onPageFinished(webView, s);
        Log.d("dd", "");
    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        super.onReceivedError(webView, i, s, s1);
        Log.d("dd", "");
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();

        Log.e("MyWebViewClient", "url===" + url + "   scheme=" + scheme);

        // Returning false lets the WebView load these URLs itself.
        if (WebViewUtils.isHttpOrBlank(scheme)) {
            return false;
        }

        // 支付宝、微信支付协议交给外部应用处理
        if (StringUtils.isNotEmpty(url) && (url.startsWith("alipay") || url.startsWith("weixin://wap/pay?"))) {
            // If no app can handle the link, startActivity throws and the error is only printed,
            // so the page stays as it is.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                view.getContext().startActivity(intent);
            } catch (Exception ex) {
                ex.printStackTrace();

            }
        }
        // Returning true for every non-http scheme stops the WebView from loading it, whether or
        // not an app was launched.
        return true;
    }
}
