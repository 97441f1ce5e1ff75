package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;

/**
 * Entry of "my activities" for the Mine tab: the list (MyActivityListFragment) is the router's
 * screen for item code 804, so the intent opens it through ParticularIntentActivity.
 */
public class MyActListActivity {

    public static Intent newIntent(Context context) {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("804");
        return ParticularIntentActivity.createIntent(context, event);
    }
}
