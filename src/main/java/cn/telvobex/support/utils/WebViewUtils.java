/*
 * WebView helpers for reading the previous history URL, clearing cookies and testing for a bare
 * web scheme.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;

public class WebViewUtils {
    
    public static String getPreviousUrl(WebView webView) {
        String url = null;
        try {
            WebBackForwardList webBackForwardList = webView.copyBackForwardList();
            if (webBackForwardList == null || webBackForwardList.getSize() == 0)
                return null;

            int currentIndex = webBackForwardList.getCurrentIndex();
            // Looks up the entry just before the current one; any exception is printed, and the
            // result stays null.
            WebHistoryItem itemAtIndex = webBackForwardList.getItemAtIndex(currentIndex - 1);
            if (itemAtIndex != null) {
                url = itemAtIndex.getUrl();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }
    
    
    /**
     *  清除全部Cookie
     */
    public static void clearCookies(Context context) {
        try {
            // createInstance must come before CookieManager use on older API levels;
            // removeAllCookie clears cookies for every WebView in the app.
            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeAllCookie();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }



    public static boolean isHttpOrBlank(String url) {
        
        return !StringUtils.isNotEmpty(url) || "https".equals(url.toLowerCase()) || "http".equals(url.toLowerCase());
    }
}
