/*
 * Adds the first stored cookie to an HttpURLConnection as a single name=value Cookie header, and
 * leaves the connection unchanged when no cookie is stored.
 */
package cn.telvobex.support.http.cookie;

import cn.telvobex.AppInfo;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.net.HttpURLConnection;

public class AttachmentCookieInject {
    public static void setCookie(HttpURLConnection connection) {
        Cookie cookie = CookieHttpUtils.getCookie(AppInfo.getContext());
        if (cookie != null)
            connection.setRequestProperty("Cookie", cookie.getName() + "=" + cookie.getValue());
    }
}
