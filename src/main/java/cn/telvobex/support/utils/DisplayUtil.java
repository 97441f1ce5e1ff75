package cn.telvobex.support.utils;

import android.content.Context;
import android.content.res.Resources;

import cn.telvobex.AppInfo;

public class DisplayUtil {

    /**
     * These values are read once at class load, so AppInfo.getContext() must be ready first.
     * Screen size is not refreshed on rotation.
     */
    private static final Context context = AppInfo.getContext(); // 全局上下文
    private static final float density = context.getResources().getDisplayMetrics().density;
    private static final int screenHeight =
            context.getResources().getDisplayMetrics().heightPixels;
    private static final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;

    public static float dpToPxFloat(Resources resources, float dp) {
        float density = resources.getDisplayMetrics().density;
        // Adds 0.5 but returns a float, e.g. 10 dp at density 3 gives 30.5. Only callers that
        // truncate get rounding.
        return dp * density + 0.5f;
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    static public int dpToPx(float dpValue) {
        try {
            final float scale = context.getResources().getDisplayMetrics().density;
            // 10 dp at density 2.75 gives 27.5 + 0.5 = 28. Any failure gives 0.
            return (int) (dpValue * scale + 0.5f);
        } catch (Throwable e) {
            return 0;
        }
    }

    // dp2px and dip2px are the names that most callers use for dpToPx.
    public static int dp2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dip2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int dpToPxInt(int dpValue) {
        // (int) truncates toward zero, so the sign-matched 0.5 rounds half away from zero: 3 dp at
        // 1.5 gives 5, and -3 dp gives -5.
        return (int) (dpValue * density + (dpValue >= 0 ? 1 : -1) * 0.5f);
    }

    public static int scaleWidth(int baseWidth, int originValue) {
        return scaleWidth(baseWidth, originValue, 0);
    }

    public static int scaleWidth(int baseWidth, int originValue, int padding) {
        // Multiplying before dividing keeps integer precision: width 1080, base 375, value 100
        // gives 288. A baseWidth of 0 throws ArithmeticException.
        return (screenWidth - padding) * originValue / baseWidth;
    }

    // sp 转 px
    public static float spToPx(Resources resources, float spValue) {
        // scaledDensity includes the user's font scale.
        final float scale = resources.getDisplayMetrics().scaledDensity;
        return spValue * scale;
    }

    public static int getScreenWidth() {
        return screenWidth;
    }

    static public int pxToDpInt(int pxValue) {
        return (int) (pxValue / density + (pxValue >= 0 ? 1 : -1) * 0.5f);
    }

    // 返回通知栏高度
    static public int getStatusBarHeight() {
        int statusBarHeight = 0;
        try {
            int resourceId = AppInfo.getContext().getResources()
                    .getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = AppInfo.getContext().getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The 20 dp fallback applies only when the lookup throws; a missing resource still
            // gives 0.
            statusBarHeight = dpToPxInt(20);
        }
        return statusBarHeight;
    }

    // The name some callers use: the top of the page below the status bar.
    public static int getTopOffset() {
        return getStatusBarHeight();
    }

    public static int getBannerHeight() {
        // 0.4375 is 7/16, e.g. width 1080 gives 472.
        return (int) (DisplayUtil.getScreenWidth() * 0.4375f);
    }

    public static int getHeaderHeight() {
        int result = 0;
        int resourceId =
                AppInfo.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = AppInfo.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        // 54 dp + status bar + 25 dp. At density 3 with a 72 px bar: 162 + 72 + 75 = 309.
        return (int) (54 * AppInfo.getContext().getResources().getDisplayMetrics().density + 0.5f)
                + result + DisplayUtil.dpToPxInt(25);
    }

    // The names other callers use for scaleWidth: a length of a baseWidth-wide design on this screen.
    public static int getScaledSize(int baseWidth, int originValue) {
        return scaleWidth(baseWidth, originValue);
    }

    /**
     * The height of a full-width view whose picture is width x height, e.g. 1000 x 400 on a 1080
     * wide screen gives 432.
     */
    public static int getHeightByRatio(int width, int height) {
        return scaleWidth(width, height);
    }

    /**
     * The height of a picture width pixels wide in the banner proportion (7:16, as getBannerHeight).
     */
    public static int getHeightByRatio(int width) {
        return (int) (width * 0.4375f);
    }

    public static int computeHeight(int width, int height) {
        return getHeightByRatio(width, height);
    }

    /**
     * The same for a view containerWidth pixels wide.
     */
    public static int computeHeight(int width, int height, int containerWidth) {
        return containerWidth * height / width;
    }

    public static int dipToPx(int dpValue) {
        return dpToPxInt(dpValue);
    }

    public static int toPx(int dpValue) {
        return dpToPxInt(dpValue);
    }

    /**
     * The goods detail picture is square: as high as the screen is wide.
     */
    public static int getDetailBannerHeight() {
        return screenWidth;
    }

    /**
     * A text size in sp of a 375 dp wide design, scaled to this screen's width in dp.
     */
    public static int scaleSize(int size) {
        return Math.round(size * (screenWidth / density) / 375f);
    }
}
