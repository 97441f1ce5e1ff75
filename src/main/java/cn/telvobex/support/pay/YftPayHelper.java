package cn.telvobex.support.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.feparks.model.event.IntHolder;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.protocol.GenerateOrderResponse;
import cn.telvobex.feparks.model.protocol.GetPrepayIdResponse;
import cn.telvobex.feparks.model.protocol.pay.YftOrderResponse;
import cn.telvobex.feparks.wxapi.WXPayEntryActivity;
import cn.telvobex.support.pay.ali.AliPayResult;
import cn.telvobex.support.pay.wechat.PayConfig;
import cn.telvobex.support.utils.JsonUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * Pays an order the way the server's answer names it: an Alipay order string with the Alipay SDK,
 * a WeChat prepay id with the WeChat SDK (WXPayEntryActivity gets the result), or a park-card (YFT)
 * order on YFTPayActivity. An Alipay result is posted like WeChat's: IntHolder(1) when paid,
 * PayFailEvent otherwise.
 */
public class YftPayHelper {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public YftPayHelper(Activity activity) {
        this.activity = activity;
    }

    public void payOrder(final GenerateOrderResponse order) {
        new Thread(() -> {
            String result = new PayTask(activity).pay(order.getOrderInfo(), true);
            handler.post(() -> onAliPayResult(new AliPayResult(result)));
        }).start();
    }

    private void onAliPayResult(AliPayResult result) {
        // 9000 is paid, 6001 is cancelled by the user.
        if (TextUtils.equals(result.getResultStatus(), "9000")) {
            EventBus.getDefault().post(new IntHolder(1));
            return;
        }
        if (TextUtils.equals(result.getResultStatus(), "6001")) {
            Toast.makeText(activity, "您已取消支付", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, R.string.error_pay, Toast.LENGTH_SHORT).show();
        }
        EventBus.getDefault().post(new PayFailEvent());
    }

    public void payPrepayId(GetPrepayIdResponse produce, String payType) {
        cn.telvobex.support.pay.config.PayConfig.appId = produce.getAppid();
        IWXAPI api = WXAPIFactory.createWXAPI(activity, PayConfig.APP_ID);
        PayReq payReq = new PayReq();
        payReq.appId = produce.getAppid();
        payReq.partnerId = produce.getMch_id();
        payReq.prepayId = produce.getPrepay_id();
        payReq.nonceStr = produce.getNonce_str();
        payReq.timeStamp = produce.getTimestamp();
        payReq.packageValue = produce.getPackageValue();
        payReq.sign = produce.getSign();
        WXPayEntryActivity.CURRENT_TYPE = payType;
        api.sendReq(payReq);
    }

    /**
     * The order's JSON carries the fields of an OrderInfo (order_id, actual_fee, mch_name, detail),
     * which YFTPayActivity reads. attach is the extra JSON of the order (its pay type ...), or null.
     */
    public void payYftOrder(YftOrderResponse order, String attach) {
        activity.startActivity(YFTPayActivity.createIntent(activity, JsonUtils.toJson(order), attach));
    }

    public void startPay(GenerateOrderResponse order) {
        payOrder(order);
    }

    public void startPay(GetPrepayIdResponse produce, String payType) {
        payPrepayId(produce, payType);
    }

    public void startPay(YftOrderResponse order, String attach) {
        payYftOrder(order, attach);
    }

    public void handleGenerateOrder(GenerateOrderResponse order) {
        payOrder(order);
    }

    public void payWithPrepayId(GetPrepayIdResponse produce, String payType) {
        payPrepayId(produce, payType);
    }

    public void handleYftOrder(YftOrderResponse order) {
        payYftOrder(order, null);
    }

    public void pay(YftOrderResponse order, String attach) {
        payYftOrder(order, attach);
    }
}
