package cn.telvobex.feparks.function.setting;

import android.content.Context;

/**
 * The language the user chose in the settings ("zh_CN", "zh_HK", "zh_TW" or a system code), kept in
 * the app's own preferences; "" until one is chosen. Written from its callers (the settings screen,
 * the base screens and the HTTP clients' language header).
 */
public final class LanguageUtils {
    private static final String PREFS = "language_setting";
    private static final String KEY = "language";

    private LanguageUtils() {
    }

    public static String getLanguage(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, "");
    }

    public static void setLanguage(Context context, String language) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY, language).apply();
    }
}
