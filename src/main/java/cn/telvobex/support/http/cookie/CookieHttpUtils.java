/*
 * Reads, attaches and clears the app's persistent cookie store. Each call builds a fresh
 * PersistentCookieStore over the given context, so all of them see the same saved cookies.
 */
package cn.telvobex.support.http.cookie;

import android.content.Context;

import cn.telvobex.support.utils.CollectionUtils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.util.List;

public class CookieHttpUtils {

    static Cookie getCookie(Context context) {
        // Returns the first stored cookie, or null when the list is empty; the list is loaded
        // twice, once for the check and once for the get.
        return CollectionUtils.isEmpty(getCookies(context)) ? null : getCookies(context).get(0);
    }

    private static List<Cookie> getCookies(Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        return cookieStore.getCookies();
    }

    public static void saveCookie(AsyncHttpClient asyncHttpClient, Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        asyncHttpClient.setCookieStore(cookieStore);
    }


    public static void clearCookie(Context context) {
        PersistentCookieStore cookieStore = new PersistentCookieStore(context);
        cookieStore.clear();
    }
}
