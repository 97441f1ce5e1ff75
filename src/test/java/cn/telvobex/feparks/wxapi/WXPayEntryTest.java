/*
 * Drives a WeChat recharge on the signed-in home screen. It opens the recharge flow, passes the
 * payment password dialog, enters an amount and picks WeChat pay, which cannot reach WeChat here.
 * It then sends two pay answers straight to WXPayEntryActivity: a cancel, which shows a toast and
 * closes the entry screen, and a success, which opens RechargeResultActivity. AppLauncher.runUntil
 * moves each step forward by running the main looper and building each activity the app starts.
 */
package cn.telvobex.feparks.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.RechargeResultActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * wx.pay: the WeChat app's answer to a recharge, delivered to WXPayEntryActivity through the SDK's
 * message channel as the WeChat app sends it (the WeChat app itself can't be had here).
 */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryTest extends SignedInJobs {

    @Test
    public void weChatsAnswerToARechargeShowsItsResult() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(603).launch();
        AppLauncher.runUntil(home, null, 2500);
        // The password gate is looked up as the dialog fragment tagged "dialog". After its field
        // gets six digits, the next screen the app opens is taken as the recharge screen.
        DialogFragment gate = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("dialog");
        field(gate.getDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        Activity recharge = AppLauncher.runUntil(home, null, 3000);
        field(recharge.findViewById(R.id.other_amount)).setText("35");
        tapShown(recharge.findViewById(R.id.recharge_btn));
        AppLauncher.runUntil(recharge, null, 2000);
        assertEquals("35.00", ((android.widget.TextView) recharge.findViewById(R.id.wechat_discount)).getText().toString()); // the sheet asks the amount typed
        tapShown(recharge.findViewById(R.id.wechat_pay_layout));
        tapShown(recharge.findViewById(R.id.pay_type_confirm_btn));
        AppLauncher.runUntil(recharge, null, 2000);
        // With no WeChat installed under Robolectric, choosing WeChat pay only shows the install
        // prompt. The answers below must therefore be sent by hand.
        assertEquals("请安装微信客户端!", ShadowToast.getTextOfLatestToast());

        answer(recharge, -2); // the user cancelled in WeChat
        // runUntil picks up the activity that the SDK channel started and builds it, so the entry
        // screen comes back here.
        Activity entry = AppLauncher.runUntil(recharge, WXPayEntryActivity.class, 3000);
        AppLauncher.runUntil(entry, null, 1000);
        assertEquals("充值已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());

        answer(recharge, 0); // paid
        entry = AppLauncher.runUntil(recharge, WXPayEntryActivity.class, 3000);
        Activity result = AppLauncher.runUntil(entry, RechargeResultActivity.class, 3000);
        assertTrue(AppLauncher.shows(result.getWindow().getDecorView(), "充值成功"));
    }

    /** WeChat's pay answer, sent as the WeChat app sends it: through the SDK's channel to the app's entry screen. */
    private static void answer(Activity app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        // toBundle writes the response, errCode included, into the bundle. The SDK's token entry
        // is added beside it before the bundle is addressed to the entry activity.
        resp.toBundle(bundle);
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        // The wrapper reports WeChat's package name as the sender and delegates everything else to
        // the application.
        Context weChat = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        };
        MMessageActV2.send(weChat, args);
    }

}
