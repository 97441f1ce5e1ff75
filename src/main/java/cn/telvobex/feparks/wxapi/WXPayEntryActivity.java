/*
 * Handles the WeChat Pay result that the WeChat SDK delivers through this activity's intent.
 * onCreate and onNewIntent both pass the intent to IWXAPI.handleIntent, which calls back onResp.
 * For a pay response, onResp picks a follow-up from the error code and the static CURRENT_TYPE:
 * posting IntHolder or PayFailEvent on the EventBus, showing a toast, or opening a recharge result
 * screen. It then finishes. CURRENT_TYPE is shared static state that several branches clear once
 * used, and a posted Filler event also closes the activity.
 */
package cn.telvobex.feparks.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.RechargeActivity;
import cn.telvobex.feparks.function.pay.RechargeResultActivity;
import cn.telvobex.feparks.function.pay.TrafficRechargeResultActivity;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.StringUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with BaseResp.errCode in onResp: 0 takes the success branch, -2 the cancel branch,
     * and every other code, -1 included, the failure branch.
     */
    public static final int STATUS_OK = 0;
    public static final int STATUS_CANCEL = -2;
    public static final int STATUS_ERROR = -1;
    public static String TYPE = "shop";
    public static String TRAFFIC_TYPE = "traffic";
    public static String GENERAL = "general";
    public static String YFT_RECHARGE = "";
    public static String ACT_TYPE = "activity";

    /**
     * Empty selects the recharge-result handling; any other value is matched in onResp against
     * TYPE, TRAFFIC_TYPE, GENERAL, ACT_TYPE and the literal "99".
     */
    public static String CURRENT_TYPE = "";

    private static final String TAG = "WXPayEntryActivity";

    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_wechat_result);

        api = WXAPIFactory.createWXAPI(this, PayConfig.APP_ID);
        // Passing this activity as the handler is what routes the SDK's result into onReq or
        // onResp.
        api.handleIntent(getIntent(), this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(Filler filler) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() in step with the intent being handled when the existing
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "resp===" + resp.toString());
        // Only pay responses are handled; any other response type leaves the activity open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (resp.errCode == STATUS_OK) {
                if (StringUtils.isEmpty(CURRENT_TYPE)) {
                    // An empty type opens the result screen for RechargeActivity.lastOutTradeNo
                    // with "2"; CURRENT_TYPE is left unchanged here.
                    startActivity(RechargeResultActivity.newIntent(this, RechargeActivity.lastOutTradeNo, "2"));
                } else {
                    // Example: errCode 0 with CURRENT_TYPE "traffic" posts IntHolder(1), opens
                    // TrafficRechargeResultActivity and clears the type; a value matching no
                    // branch does nothing and stays set.
                    if (TYPE.equals(CURRENT_TYPE)) {
                        EventBus.getDefault().post(new IntHolder(1));
                        CURRENT_TYPE = "";
                    } else if (TRAFFIC_TYPE.equals(CURRENT_TYPE)) {
                        EventBus.getDefault().post(new IntHolder(1));
                        startActivity(TrafficRechargeResultActivity.newIntent(this));
                        CURRENT_TYPE = "";
                    } else if (GENERAL.equals(CURRENT_TYPE)) {
                        EventBus.getDefault().post(new IntHolder(1));
                        CURRENT_TYPE = "";
                    } else if ("99".equals(CURRENT_TYPE)) {
                        startActivity(RechargeResultActivity.newIntent(this, RechargeActivity.lastOutTradeNo, "2", false));
                        CURRENT_TYPE = "";
                    } else if (ACT_TYPE.equals(CURRENT_TYPE)) {
                        EventBus.getDefault().post(new IntHolder(1));
                        CURRENT_TYPE = "";
                    }
                }
            } else if (resp.errCode == STATUS_CANCEL) {
                if (StringUtils.isEmpty(CURRENT_TYPE)) {
                    ToastUtils.show(R.string.recharge_cancel);
                } else {
                    // On cancel only "shop" is cleared; other non-empty types stay set, and
                    // PayFailEvent is still posted in every cancel case.
                    if (TYPE.equals(CURRENT_TYPE)) {
                        ToastUtils.show("您已取消支付");
                        CURRENT_TYPE = "";
                    }
                }
                EventBus.getDefault().post(new PayFailEvent());
            } else {
                // TextUtils.equals also accepts null, so a null type falls to the else branch.
                // Only "shop" shows the toast; every other type, empty included, opens the failure
                // result screen.
                if (TextUtils.equals(CURRENT_TYPE, TYPE)) {
                    ToastUtils.show("微信支付失败了");
                } else {
                    startActivity(RechargeResultActivity.newIntent(this, false));
                }

                // Only "shop" and "activity" clear the type and post PayFailEvent on failure;
                // other types stay set.
                if (TYPE.equals(CURRENT_TYPE)) {
                    CURRENT_TYPE = "";
                    EventBus.getDefault().post(new PayFailEvent());
                } else if (ACT_TYPE.equals(CURRENT_TYPE)) {
                    //微信支付失败了
                    CURRENT_TYPE = "";
                    EventBus.getDefault().post(new PayFailEvent());
                }
            }

            // Every pay response ends by closing this activity, after any result screen has
            // already been started.
            finish();
        }
    }
}
