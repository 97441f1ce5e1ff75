package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

/**
 * Stand-in for JPush's JPushInterface (cn.jiguang.sdk:jpush, not served): push is a device service
 * that can't be had here, so the calls do nothing and push is never stopped.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    public static void init(Context context) {
    }

    public static void getAlias(Context context, int sequence) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    public static void resumePush(Context context) {
    }
}
