/*
 * Static helpers that take a FloorYftResponse and spread its values out. cachePayData stores
 * max_pay, the payment switches, the balance, the card number and the refund flag through
 * PayUtils. transferYft copies card state and a formatted balance onto WidgetYqpayParams. Both
 * accept a null response and pass null values onward instead of throwing.
 */
package cn.telvobex.feparks.function.main.base;

import android.text.TextUtils;

import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;

public final class WidgetYqpayKt {

    public static final void cachePayData(FloorYftResponse response) {
        PayUtils.saveVerifyCode(response!=null?response.getMax_pay():null);
        PayUtils.saveThirdPartyPayStatus(response!=null?response.isOpenWeixin():null, response!=null?response.isOpenAlipay():null, response!=null?response.isOpenYwt():null);
        PayUtils.saveTsyPayStatus(response!=null?response.isOpenTsy():null, response!=null?response.isOpenTsyAli():null, response!=null?response.isOpenTsyWx():null);
        PayUtils.saveBalance(response!=null?response.getBalance():null);
        PayUtils.saveCardNo(response!=null?response.getCard_no():null);
        PayUtils.saveRefundStatus(response!=null?response.is_refund_ywt():null);
    }

    public static final void transferYft(WidgetYqpayParams params, FloorYftResponse response) {
        if (params != null) {
            // Kt is true only when both isOpenCard and isOpenPay equal "1"; a null response gives
            // false.
            params.setKt(TextUtils.equals("1", response!=null?response.isOpenCard():null) && TextUtils.equals("1", response!=null?response.isOpenPay():null));
        }

        if (params != null) {
            params.setBalance(StringUtils.formatTwoDecimals(response!=null?response.getBalance():null));
        }

        if (params != null) {
            params.setCardNo(response!=null?response.getCard_no():null);
        }

    }
}
