/*
 * Builds the User-Agent string from the system user agent, escaped to printable ASCII, followed by
 * a suffix of the package name, "Android" and the app version name. The suffix is computed once
 * and cached in a static field, while the system part is recomputed on each call.
 */
package cn.telvobex.support.http;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebSettings;

import cn.telvobex.AppInfo;

public class UserAgent {
    private static String cachedAppSuffix;
    public static String getUserAgent() {
        return getSystemUserAgent() + getAppUserAgentSuffix();
    }

    public static String getAppUserAgentSuffix() {
        // The suffix always starts with a space, so once it is set it is never empty and is not
        // rebuilt.
        if (TextUtils.isEmpty(cachedAppSuffix)) {
            cachedAppSuffix = " " + AppInfo.getContext().getPackageName() + "/Android/" + getAppVersionName();
        }

        return cachedAppSuffix;
    }

    private static String getAppVersionName() {
        String verName = "";
        try {
            verName = AppInfo.getContext().getPackageManager().getPackageInfo(AppInfo.getContext().getPackageName(), 0).versionName;
            // A missing version name or a failed lookup leaves an empty string, which gives a
            // suffix ending in "/Android/".
            if (TextUtils.isEmpty(verName))
                verName = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    private static String getSystemUserAgent() {
        String userAgent = "";
        try {
            // WebSettings.getDefaultUserAgent needs API 17; older systems, and any exception, fall
            // back to the http.agent system property.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                userAgent = WebSettings.getDefaultUserAgent(AppInfo.getContext());
            } else {
                userAgent = System.getProperty("http.agent");
            }
        } catch (Exception e) {
            userAgent = System.getProperty("http.agent");
        }

        // 过滤userAgent中的特殊字符，非可打印ASCII字符转为unicode转义形式
        StringBuffer sb = new StringBuffer();
        int length = userAgent.length();
        for (int i = 0; i < length; i++) {
            char ch = userAgent.charAt(i);
            if (ch > 0x1F && ch < 0x7f) {
                sb.append(ch);
            } else {
                sb.append(String.format("\\u%04x", (int) ch));
            }
        }

        return sb.toString();
    }
}
