/*
 * Converts strings from layout configuration into styles: colours parsed from hex strings with
 * fallbacks, relative image and link paths made absolute against HttpApiManager's base URL, and
 * design sizes scaled from a 375-unit-wide layout to the screen width. Several public methods are
 * thin aliases that forward to the same few helpers.
 */
package cn.telvobex.feparks.function.main.utils;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.utils.DisplayUtil;

public class StyleUtils {
    /**
     * Like parseColorCode and parseColorInt below, this forwards to parseColorOrFallback with the
     * same fallback, so all three give equal results.
     */
    public static int parseColor(String value) { return parseColorOrFallback(value, ""); }
    // The names the tab bar calls: an image path made a full URL, a colour check, a background colour.
    public static String getImageUrl(String url) { return buildFullUrl(url); }
    public static boolean isColor(String color) { return isHexColor(color); }
    public static int parseBackgroundColor(String value) { return parseColor(value); }
    public static int parseColorCode(String value) { return parseColorOrFallback(value, ""); }
    public static int parseColorInt(String value) { return parseColorOrFallback(value, ""); }

    /**
     * resolveSource returns its input unchanged, so this behaves like buildFullUrl except that
     * spaces are kept. An http(s) URL is returned as is; otherwise a missing leading slash is
     * added, so "img/a.png" and "/img/a.png" both become base + "/img/a.png".
     */
    public static String resolveUrl(View view, String rawUrl) { String resolved = resolveSource(view, rawUrl); if (isHttpUrl(resolved)) return resolved; String path = !TextUtils.isEmpty(resolved) && resolved.indexOf("/") != 0 ? "/" + resolved : resolved; return HttpApiManager.getBaseUrl() + path; }
    public static String buildFullUrl(String url) { if (url != null) url = url.replace(" ", ""); if (isHttpUrl(url)) return url; String path = !TextUtils.isEmpty(url) && url.indexOf("/") != 0 ? "/" + url : url; return HttpApiManager.getBaseUrl() + path; }

    /**
     * "auto" maps to 0. Any other value is parsed as an integer and scaled to the screen width.
     */
    public static int parseScaledSize(String value) { if (TextUtils.equals("auto", value)) return 0; return scaleToScreen(parseIntOrZero(value)); }
    /**
     * Values under 10 are raised to 10. Since an unparseable value reads as 0, it also ends up as
     * 10.
     */
    public static int toSafeSize(String value) { int parsed = parseIntOrZero(value); return parsed < 10 ? 10 : parsed; }
    /**
     * Scales against a 375-unit design width: 100 on a 1080px-wide screen gives 100 / 375 * 1080 =
     * 288. Zero or negative input returns 0.
     */
    public static int scaleToScreen(double value) { return value <= 0 ? 0 : (int) (value / 375f * DisplayUtil.getScreenWidth()); }
    /**
     * Null, blank, decimal ("1.5") or out-of-range text all throw inside Integer.valueOf and
     * return 0.
     */
    public static int parseIntOrZero(String value) { try { return Integer.valueOf(value); } catch (Exception e) { return 0; } }

    /**
     * The fallback is used when the string fails isHexColor, and also when Color.parseColor
     * rejects a string that passed, such as "#zzzzzz". The fallback is parsed outside the try.
     */
    public static int parseColorOrFallback(String color, String fallback) { try { return Color.parseColor(pickColorOrDefault(color, fallback)); } catch (Exception e) { return Color.parseColor(fallback); } }
    private static String pickColorOrDefault(String color, String defaultColor) { if (!isHexColor(color)) return defaultColor; if (color.length() == 4) return color.replaceAll("", ""); return color; }

    public static boolean matchesPattern(String input) { if (TextUtils.isEmpty(input)) return false; return input.matches(""); }
    private static boolean isHttpUrl(String url) { if (TextUtils.isEmpty(url)) return false; if (!url.contains("http://") && !url.contains("https://")) return false; return url.indexOf("http://") == 0 || url.indexOf("https://") == 0; }
    /**
     * Only the leading "#" and the total length are checked: 4, 7 or 9 characters, as in "#fff",
     * "#ffffff" or "#80ffffff". The characters after "#" are not validated here.
     */
    public static boolean isHexColor(String color) { if (TextUtils.isEmpty(color)) return false; if (!color.contains("#")) return false; if (color.indexOf("#") != 0) return false; return color.length() == 4 || color.length() == 7 || color.length() == 9; }
    public static boolean isParticularIntent(Activity activity) { return activity instanceof ParticularIntentActivity; }
    /**
     * The view is ignored and the URL is returned as given.
     */
    public static String resolveSource(View view, String sourceUrl) { return sourceUrl; }
}
