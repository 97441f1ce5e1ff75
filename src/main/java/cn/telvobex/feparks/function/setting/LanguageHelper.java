package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Locale helpers of the language setting: the system's language as a "zh_CN"-style code, and a
 * screen's context wrapped in a chosen language. Written from its callers.
 */
public final class LanguageHelper {
    private LanguageHelper() {
    }

    public static String getSystemLanguage() {
        Locale locale = Locale.getDefault();
        return TextUtils.isEmpty(locale.getCountry()) ? locale.getLanguage()
                : locale.getLanguage() + "_" + locale.getCountry();
    }

    /** An empty code leaves the context as it is. */
    public static Context wrapContext(Context base, String language) {
        if (TextUtils.isEmpty(language)) {
            return base;
        }
        String[] parts = language.split("_");
        Locale locale = parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
