/*
 * Receives JPush's service callbacks and acts on three of them, while the rest only log. Custom
 * messages whose extra JSON has msgType "60" are posted as a PushEvent on EventBus. Tag and alias
 * operation results go to JPushUtil's checks, which retry failed requests and so close the loop
 * started by JPushUtil's delayed threads. Notification-bar action buttons are told apart by their
 * extra string and logged.
 */
package cn.telvobex.support.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.telvobex.feparks.model.event.PushEvent;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import de.greenrobot.event.EventBus;

public class PushMessageReceiver extends JPushMessageReceiver {
    private static final String TAG = "PushMessageReceiver";

    /**
     * Returns quietly at each of three guards: no message, an empty extra, or a null parse result.
     */
    private void processCustomMessage(Context context, CustomMessage message) {
        if (message == null) {
            return;
        }
        if (StringUtils.isEmpty(message.extra)) {
            return;
        }
        ExtraVO extraVO = JsonUtils.fromJson(message.extra, ExtraVO.class);
        if (extraVO == null) {
            return;
        }

        String msgType = extraVO.getMsgType();
        // Only msgType 60 leads to an event; other types are dropped.
        if (StringUtils.isEqualNonEmpty(msgType, "60")) {
            EventBus.getDefault().post(new PushEvent());
        }
    }

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e(TAG, "[onMessage] " + customMessage);
        processCustomMessage(context, customMessage);
    }

    @Override
    public void onNotifyMessageArrived(Context context, cn.jpush.android.api.NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageArrived] " + message);

    }

    @Override
    public void onNotifyMessageDismiss(Context context, cn.jpush.android.api.NotificationMessage message) {
        Log.e(TAG, "[onNotifyMessageDismiss] " + message);
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e(TAG, "[onRegister] " + registrationId);
    }

    @Override
    public void onConnected(Context context, boolean isConnected) {
        Log.e(TAG, "[onConnected] " + isConnected);
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e(TAG, "[onCommandResult] " + cmdMessage);
    }


    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onTagOperatorResult(context, jPushMessage);
        //设置标签回调
        JPushUtil.getJPushUtil().checkJPushTag(jPushMessage.getTags());
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onCheckTagOperatorResult(context, jPushMessage);
        //查询标签回调
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onAliasOperatorResult(context, jPushMessage);
        //设置别名的回调
        JPushUtil.getJPushUtil().checkJPushAlias(jPushMessage.getAlias());

    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        super.onMobileNumberOperatorResult(context, jPushMessage);

    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e(TAG, "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e(TAG, "[onMultiActionClicked] 用户点击了通知栏按钮");
        Bundle bundle = intent.getExtras();
        // The extra string set on each notification button tells which one was tapped.
        String nActionExtra = bundle.getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同 Action 携带的 extra 字段来分配不同的动作。
        if (nActionExtra == null) {
            // A button without an extra is logged and ignored.
            Log.d(TAG, "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e(TAG, "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }
}
