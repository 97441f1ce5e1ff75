package cn.telvobex.feparks.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.telvobex.AppInfo;

/**
 * Shows short toasts on the application context; a new toast replaces the one still showing, and
 * an empty message shows nothing.
 */
public class ToastUtils {
    private static Toast toast;

    public static void showToast(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        cancel();
        toast = Toast.makeText(AppInfo.getContext(), message, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToast(int resId) {
        showToast(AppInfo.getContext().getString(resId));
    }

    public static void showToastRes(int resId) {
        showToast(resId);
    }

    public static void showRes(int resId) {
        showToast(resId);
    }

    public static void show(String message) {
        showToast(message);
    }

    public static void show(int resId) {
        showToast(resId);
    }

    /** Shows message, or fallback when message is empty. */
    public static void show(String message, String fallback) {
        showToast(TextUtils.isEmpty(message) ? fallback : message);
    }

    public static void showToastOrDefault(String message, String fallback) {
        show(message, fallback);
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
