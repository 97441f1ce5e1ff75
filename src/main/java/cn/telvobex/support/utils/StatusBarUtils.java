/*
 * Sets up an activity's status bar through window flags and decor-view system UI flags.
 * setTransparentForView makes the bar see-through with the layout drawn beneath it. Most other
 * public methods just forward either to it or to the private setLightStatusBar, which toggles only
 * the icon colour. setStatusBarDefault takes both changes back and restores the theme's bar
 * colour.
 */
package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * The status bar of a screen: see-through with the content drawn under it (a given view moved
 * down by the bar's height), dark or light icons, or the system default. The screens call these
 * under several names.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        // Looks the height up among the platform's own dimension resources. Where that resource
        // does not exist the id is 0, and the height returned is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * A see-through bar over the content; offsetView, when given, is padded down below it.
     */
    public static void setTransparentForView(Activity activity, View offsetView) {
        Window window = activity.getWindow();
        // The translucent flag is cleared and the draws-backgrounds flag set so that the colour
        // given to setStatusBarColor below is the one shown.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // ORed into the existing flags so other settings, such as dark icons, survive.
        // LAYOUT_FULLSCREEN draws content under the bar and LAYOUT_STABLE keeps the insets steady.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        if (offsetView != null) {
            // The bar height is added to the view's current top padding, so each call on the same
            // view moves it down again. With 10px padding and a 72px bar, the view gets 82px, then
            // 154px.
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
        }
    }

    /**
     * This and the forwarding methods below differ only in name and in whether an offset view is
     * passed.
     */
    public static void setTransparent(Activity activity) {
        setTransparentForView(activity, null);
    }

    public static void setImmersive(Activity activity) {
        setTransparentForView(activity, null);
    }

    public static void setImmersive(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void setTranslucent(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void init(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void initStatusBar(Activity activity) {
        setTransparentForView(activity, null);
    }

    public static void apply(Activity activity) {
        setTransparentForView(activity, null);
    }

    public static void applyStatusBar(Activity activity) {
        setTransparentForView(activity, null);
    }

    public static void applyStatusBar(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void setStatusBar(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void setStatusBarStyle(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    public static void setStatusBarColor(Activity activity, View offsetView) {
        setTransparentForView(activity, offsetView);
    }

    private static void setLightStatusBar(Activity activity, boolean darkIcons) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status-bar flag asks for dark icons and clearing it gives light ones; only
        // that bit changes.
        decor.setSystemUiVisibility(darkIcons ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Dark icons, for a light screen top.
     */
    public static void setLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Like setLightMode, each of these five, whatever its name, turns dark icons on.
     */
    public static void setLightStatusBar(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarLightMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setDarkText(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setDarkStatusBar(Activity activity) {
        setLightStatusBar(activity, true);
    }

    public static void setStatusBarMode(Activity activity) {
        setLightStatusBar(activity, true);
    }

    /**
     * Light icons, for a dark screen top.
     */
    public static void setDarkMode(Activity activity) {
        setLightStatusBar(activity, false);
    }

    /**
     * Back to the system's own bar: opaque, content below it, light icons.
     */
    public static void setStatusBarDefault(Activity activity) {
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        // Removes the two layout flags and the dark-icon flag together, leaving any other flags as
        // they were.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
        // The colour comes from the activity theme's statusBarColor, or black if the theme sets
        // none. The TypedArray is recycled after the single read.
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.R.attr.statusBarColor});
        window.setStatusBarColor(a.getColor(0, Color.BLACK));
        a.recycle();
    }
}
