/*
 * Android helpers for reading a picked contact, cache paths, version and manufacturer checks,
 * vibration, brightness, soft keyboard control, manifest meta-data, connectivity and dialing. Most
 * are stateless wrappers over system services. The exceptions are manufacturerList, filled once in
 * the static block and read by needsRuntimePermission, and the lastViewId and lastClickTime pair,
 * which isRapidRepeatClick reads and updates for all callers.
 */
package cn.telvobex.support.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.telvobex.AppInfo;

public class SystemUtils {

    /**
     * Lowercase manufacturer names, matched whole against Build.MANUFACTURER in
     * needsRuntimePermission.
     */
    private static List<String> manufacturerList = new ArrayList<String>();

    static {
        manufacturerList.add("meizu");
        manufacturerList.add("nubia");
        manufacturerList.add("xiaomi");
    }

    /** crs：参考的cursor，context：上下文 */
    public static ContactInfo readContact(Cursor crs, Context context) {
        ContactInfo info = new ContactInfo();

        // Only the first row is read, and an empty cursor gives a ContactInfo with both fields
        // null. The cursor must include the _ID, HAS_PHONE_NUMBER and DISPLAY_NAME columns of
        // ContactsContract.Contacts.
        if (crs.moveToFirst()) {
            String contactId = crs.getString(crs
                    .getColumnIndexOrThrow(ContactsContract.Contacts._ID));

            String hasPhone = crs
                    .getString(crs
                            .getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER));

            if (hasPhone.equalsIgnoreCase("1")) {
                // Looks up this contact's phone rows; the first non-empty number wins and the loop
                // stops there.
                Cursor phones = context.getContentResolver().query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + contactId, null,
                        null);
                if (phones.moveToFirst()) {
                    do {
                        String phoneNumber = phones
                                .getString(phones
                                        .getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                        if (StringUtils.isNotEmpty(phoneNumber)) {
                            info.phone = phoneNumber;
                            break;
                        }
                    } while (phones.moveToNext());
                }
                // Closed here because this method opened it; crs belongs to the caller and stays
                // open.
                phones.close();
            }

            info.name = crs
                    .getString(crs.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

        }
        return info;
    }

    public static class ContactInfo {
        public String name;
        public String phone;
    }

    /**
     * @return File
     * */
    public static File getCacheDir(Context context) {
        String root = "/" + "Android" + "/data/" + context.getPackageName() + "/cache/";
        File file;
        if (SystemUtils.isFroyoOrLater()) {
            // getExternalCacheDir returns null when shared storage is unavailable, so callers must
            // handle a null File.
            file = context.getExternalCacheDir();
        } else {
            // Only builds the path; the directory is not created.
            file = new File(Environment.getExternalStorageDirectory().getPath() + root);
        }
        return file;
    }

    /** return if API level >= 8 */
    public static boolean isFroyoOrLater() {
        int build_version_sdk = Build.VERSION.SDK_INT;
        if (build_version_sdk >= 8) {
            return true;
        }
        return false;
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** 默认震动0.5s */
    public static void vibrateDefault() {
        long milliseconds = 500;
        vibrate2(milliseconds);
    }

    public static void vibrate2(long milliseconds) {
        // Uses the application context from AppInfo, so no Activity is needed; the app must hold
        // the VIBRATE permission.
        Vibrator vib = (Vibrator) AppInfo.getContext().getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /** 屏幕亮度 */
    public static void setWindowBrightness(Context context, float Brightness) {
        // context must be an Activity or the cast throws. Only this window's brightness changes;
        // values run from 0 to 1, and a negative value restores the system setting.
        Activity a = (Activity) context;
        WindowManager.LayoutParams lp = a.getWindow().getAttributes();
        lp.screenBrightness = Brightness;
        a.getWindow().setAttributes(lp);
    }

    private static int lastViewId;
    private static long lastClickTime;

    /**
     * 判断是否有频繁的相同ViewId的连续点击
     * 
     * @param ViewId
     * @return true：有频繁的相同ViewID的连续点击。false：没有
     */
    public static boolean isRapidRepeatClick(int ViewId) {
        long now_time = System.currentTimeMillis();
        Log.e("Test", "viewId==" + ViewId + "   lastViewId=" + lastViewId + "  viewId==lastViewId"
                + (ViewId == lastViewId) + "    time-lastClickTime=" + (now_time - lastClickTime)
                + "     time-lastClickTime < 1000=" + (now_time - lastClickTime < 1000));

        // A blocked click does not refresh lastClickTime, so the window counts from the last
        // accepted click: the same id at 0, 600 and 1100 ms is accepted, blocked, then accepted.
        // Any other id is accepted and becomes the new reference.
        if (ViewId == lastViewId && now_time - lastClickTime < 1000) {
            // 保持上次的ViewId
            return true;
        } else {
            lastClickTime = now_time;
            lastViewId = ViewId;
        }
        return false;
    }

    /**
     * 设置软键盘为显示状态
     * */
    public static void setSoftInputAdjustPan(Activity activity) {
        // Asks for the keyboard to be shown when this window gains focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 隐藏软键盘
     * */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, a new unattached View supplies the token, so no null is
            // dereferenced.
            view = new View(activity);
        }
        inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 隐藏键盘
     * */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 延迟100ms后让view获取焦点并弹出软键盘
     */
    public static void showKeyboardDelayed(final Context context, final View view) {

        final InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // The focus request and the keyboard call run on the view's UI thread 100 ms later, not at
        // once.
        view.postDelayed(new Runnable() {

            @Override
            public void run() {
                view.requestFocus();
                imm.showSoftInput(view, 0);

            }
        }, 100);

    }

    public static String getMetaData(Context context, String key) {

        if (context == null || TextUtils.isEmpty(key))
            return null;

        String metaDataValue = null;
        try {

            PackageManager pm = context.getPackageManager();
            if (pm == null)
                return metaDataValue;

            ApplicationInfo ai = null;
            ai = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // A null context, empty key, missing package manager or missing meta-data all give
            // null.
            if (ai == null || ai.metaData == null) {
                return metaDataValue;
            }

            // Bundle.getString gives null for an absent key and for a value that is not a String,
            // such as purely numeric meta-data.
            metaDataValue = ai.metaData.getString(key);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return metaDataValue;
    }

    /**
     * 判断当前是否可用
     * @param activity
     */
    public static boolean isNetworkConnected(Activity activity) {
        try {
            ConnectivityManager cm = (ConnectivityManager) activity.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return false;
            }
            NetworkInfo[] net_info = cm.getAllNetworkInfo();
            if (net_info != null && net_info.length > 0) {
                for (int i = 0; i < net_info.length; i++) {
                    // True as soon as any network reports CONNECTED.
                    if (net_info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when an exception was thrown, so a failed check is reported as connected.
        return true;
    }

    public static String getUmengChannel(Context context) {
        return getMetaData(context, "UMENG_CHANNEL");
    }

    public static boolean needsRuntimePermission() {
        // Listed manufacturers need it at any API level; others only from API 23 (M) up.
        if (manufacturerList.contains(Build.MANUFACTURER.toLowerCase())) {
            return true;
        }
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isStorageRemovable() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD) {
            // Before API 9 the removable check is unavailable, so storage is assumed removable.
            return true;
        }
        return Environment.isExternalStorageRemovable();
    }

    public static void dialNumber(Context context, String phone) {
        try {
            // phone is parsed as a whole URI, so it needs the tel: scheme, e.g. "tel:123".
            // Failures, such as no app handling the intent, are caught and printed.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(phone)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // The names other callers use for vibrate2 and hideKeyboard.
    public static void vibrate(long milliseconds) {
        vibrate2(milliseconds);
    }

    public static void hideSoftInput(Context context, View view) {
        hideKeyboard(context, view);
    }
}
