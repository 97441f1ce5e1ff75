package cn.telvobex.feparks.function.resource;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.resourcev5.OrderActivity;

/**
 * "My orders" as the settings page opens it: the user's bookings, shown by the bookings screen
 * (OrderActivity) under the name the settings page uses.
 */
public class MyOrderListActivity extends OrderActivity {

    public static Intent newIntent(Context context) {
        return myOrderIntent(context).setClass(context, MyOrderListActivity.class);
    }
}
