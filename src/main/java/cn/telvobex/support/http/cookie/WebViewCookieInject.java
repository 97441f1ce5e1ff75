/*
 * Loads or posts a URL in a WebView after stamping it with the current time and copying the first
 * stored HTTP cookie into the WebView's CookieManager. Both entry points ignore an empty URL and
 * set the cookie for the stamped URL before loading it.
 */
package cn.telvobex.support.http.cookie;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import cn.telvobex.AppInfo;
import cn.telvobex.support.utils.StringUtils;

import cz.msebera.android.httpclient.cookie.Cookie;

public class WebViewCookieInject {

    public static String getTimeUrl(String url) {
        // Appends t with the current milliseconds, joined by & when the URL already has a ?, so
        // "page" becomes "page?t=<millis>" and "page?a=1" becomes "page?a=1&t=<millis>"; each load
        // therefore gets a distinct URL.
        return url.lastIndexOf("?") != -1 ?
                url + "&t=" + System.currentTimeMillis() : url + "?t=" + System.currentTimeMillis();
    }

    public static void loadUrl(WebView webView, String url) {
        if (StringUtils.isEmpty(url)) return;
        String urlText = getTimeUrl(url);
        setCookie(AppInfo.getContext(), webView, urlText);
        webView.loadUrl(urlText);
    }

    public static void postUrl(WebView webView, String url, byte[] postData) {
        if (StringUtils.isEmpty(url)) return;
        String urlText = getTimeUrl(url);
        setCookie(AppInfo.getContext(), webView, urlText);
        webView.postUrl(urlText, postData);
    }

    @SuppressWarnings("deprecation")
    private static void setCookie(Context context, WebView webView, String urlText) {
        // The sync manager must exist before CookieSyncManager.getInstance() is used for the
        // pre-Lollipop sync below.
        CookieSyncManager.createInstance(context);
        CookieManager manager = CookieManager.getInstance();
        manager.setAcceptCookie(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.setAcceptThirdPartyCookies(webView, true);
        }
        Cookie cookie = CookieHttpUtils.getCookie(AppInfo.getContext());
        if (cookie != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Clears the WebView's session cookies before the stored cookie is written for the
                // URL.
                manager.removeSessionCookies(null);
                manager.flush();
            } else {
                manager.removeSessionCookie();
                CookieSyncManager.getInstance().sync();
            }
            String keyValue = cookie.getName() + "=" + cookie.getValue() + "; domain=" + cookie.getDomain();
            if (StringUtils.isNotEmpty(urlText)) {
                manager.setCookie(urlText, keyValue);
            }

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            manager.flush();
        } else {
            CookieSyncManager.getInstance().sync();
        }
    }
}
