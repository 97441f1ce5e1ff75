package cn.telvobex.feparks.function.notification;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;

/**
 * Entry of the message centre for the Mine tab, the legacy lists and push taps: the message list
 * (NotificationDetailListActivity2) is the router's screen for item code 800, so the intent opens it
 * through ParticularIntentActivity.
 */
public class NotificationDetailListActivity {

    public static Intent newIntent(Context context) {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("800");
        return ParticularIntentActivity.createIntent(context, event);
    }

    public static Intent createIntent(Context context) {
        return newIntent(context);
    }
}
