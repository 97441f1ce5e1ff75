/*
 * Handles JPush's broadcast actions: it logs registration, announces arrivals on EventBus, routes
 * opened notifications through NotificationController, and turns custom messages into a Divider
 * event. Opened notifications carry their JSON in EXTRA_EXTRA, which getResult parses into a
 * NotificationMessage before routing.
 */
package cn.telvobex.support.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.telvobex.feparks.model.event.Divider;
import cn.telvobex.feparks.model.event.NotificationEvent;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.jpush.android.api.JPushInterface;

import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

public class NotificationReceiver extends BroadcastReceiver {
    public static final String ACTION_NOTIFICATION_CANCEL = "cn.telvobex.support.push.NotificationReceiver.ACTION_NOTIFICATION_CANCEL";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Exceptions here, such as from a missing extras bundle or a null message type, are caught
        // and printed rather than thrown out of the receiver.
        try {
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {

                String regId = bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
                Log.i("jpush", "push-registration():" + regId);

            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // The event is built with no arguments, so subscribers only learn that something
                // arrived.
                EventBus.getDefault().post(new NotificationEvent());

            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                openNotification(context, bundle);

            } else if (ACTION_NOTIFICATION_CANCEL.equals(intent.getAction())) {
                // cancelled notifications need no handling
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                Log.e("NotificationReceiver", "pay Message.....");
                // Custom messages are handled as payment messages: the bundle is not read and only
                // a Divider event is posted.
                onPayMessage(bundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPayMessage(Bundle bundle) {
        EventBus.getDefault().post(new Divider());

    }

    private void openNotification(Context context, Bundle bundle) {
        Intent intent = NotificationController.getIntent(context, getResult(bundle.getString(JPushInterface.EXTRA_EXTRA)));

        if (intent != null) {
            // Null means the controller already launched the screen itself.
            context.startActivity(intent);
        }

    }

    /**
     * 获取支付信息
     */
    private PayMessageVO getPayMessage(String data) {
        if (StringUtils.isEmpty(data)) {
            return new PayMessageVO();
        }
        return JsonUtils.fromJson(data, PayMessageVO.class);
    }

    private NotificationMessage getResult(String data) {
        if (StringUtils.isEmpty(data)) {
            // Empty extras give a default message instead of being parsed.
            return new NotificationMessage();
        }
        return new GsonBuilder().create().fromJson(data, NotificationMessage.class);
    }
}
