package cn.telvobex.support.view.launcher;

import cn.telvobex.support.preference.PreferenceHelper;

/**
 * Remembers which launcher icon style is showing and which one the user's park uses ("nr", the
 * default icon, unless a style was stored for the park), and re-applies the icon when the park
 * changes.
 */
public class AppLogoHelper {
    private static final String KEY_CURRENT = "APP_LOGO_CURRENT";
    private static final String KEY_PARK = "APP_LOGO_PARK";
    private static final String KEY_PARK_STYLE = "APP_LOGO_STYLE_";
    private static final String DEFAULT_STYLE = "nr";

    public static String getCurrentLogo() {
        return PreferenceHelper.getInstance().getString(KEY_CURRENT, DEFAULT_STYLE);
    }

    public static void setCurrentLogo(String style) {
        PreferenceHelper.getInstance().putString(KEY_CURRENT, style);
    }

    /**
     * The icon style of the remembered park.
     */
    public static String getConfiguredLogo() {
        String park = PreferenceHelper.getInstance().getString(KEY_PARK, "");
        return PreferenceHelper.getInstance().getString(KEY_PARK_STYLE + park, DEFAULT_STYLE);
    }

    /**
     * The user now belongs to this park: remember it and show its icon.
     */
    public static void changeLogo(String parkCode) {
        PreferenceHelper.getInstance().putString(KEY_PARK, parkCode == null ? "" : parkCode);
        AppIconSwitcher.getInstance().updateIconByDate();
    }

    public static void loadByParkCode(String parkCode) {
        changeLogo(parkCode);
    }
}
