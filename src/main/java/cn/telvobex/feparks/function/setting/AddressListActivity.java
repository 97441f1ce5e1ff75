package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;

/**
 * Entry of the delivery address list for the Mine tab and the award page: the list
 * (AddressListFragment) is the router's screen for item code 805, so the intent opens it through
 * ParticularIntentActivity. The callers' flag is taken as they pass it; the list reads its own
 * pick mode from the event.
 */
public class AddressListActivity {

    public static Intent newIntent(Context context, boolean flag) {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("805");
        return ParticularIntentActivity.createIntent(context, event);
    }

    public static Intent createIntent(Context context, boolean flag) {
        return newIntent(context, flag);
    }
}
