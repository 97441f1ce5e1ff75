/*
 * Sends a scanned QR string to the screen that handles it. The kinds are tried in a fixed order
 * and the first match wins: seller JSON, order JSON, collection JSON, an exact web tag, a login
 * action, a bind prefix, then any http or https link. Only the intent-building branches reach
 * startActivity. The link branch launches through the widget event builder and unrecognised text
 * shows a toast, and both return early.
 */
package cn.telvobex.support.utils;

import android.content.Context;
import android.content.Intent;

import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.Pay2SellerActivity;
import cn.telvobex.feparks.function.pay.ScanResultHandlerActivity;
import cn.telvobex.feparks.function.pay.TransferAccountsDetailNewActivity;
import cn.telvobex.feparks.function.pay.bean.CollectionInfoQRCode;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.SellerInfo;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.NormalWebViewActivity;

public class QrResultRouter {

    public static void route(Context context, String qrString) {
        Intent intent;
        // Order matters: the JSON checks come first, so a string that parses as an approved
        // SellerInfo never reaches the later checks.
        if (isSellerQr(qrString)) {
            intent = Pay2SellerActivity.createIntent(context, qrString);
        } else if (isOrderQr(qrString)) {
            intent = ScanResultHandlerActivity.createIntent(context, qrString);
        } else if (isCollectionQr(qrString)) {
            intent = TransferAccountsDetailNewActivity.getCollectionIntent(context, qrString);
        } else if (qrString.equals(NormalWebViewActivity.qrCodeTag)) {
            intent = new Intent(context, NormalWebViewActivity.class);
        } else if (qrString.contains(PersonalHomePageActivity.qrLoginAction)) {
            intent = new Intent(context, PersonalHomePageActivity.class);
            intent.putExtra(PersonalHomePageActivity.qrLoginExtra, qrString);
        } else if (qrString.contains(PersonalHomePageActivity.qrPrefix)
                && qrString.length() > PersonalHomePageActivity.qrPrefix.length()) {
            intent = new Intent(context, PersonalHomePageActivity.class);
            intent.putExtra(PersonalHomePageActivity.qrBindExtra, qrString);
        } else if (qrString.contains("http://") || qrString.contains("https://")) {
            new WidgetEventMapper.WidgetEventBuilder(context).setWidgetEvent(new WidgetEvent("", qrString,
                    "1001", null, null, null, null, 0, 0, null, null, 0, null, null, 0, null, null,
                    false)).launch();
            return ;
        } else {
            ToastUtils.show("无法识别二维码");
            return ;
        }

        context.startActivity(intent);
    }

    private static boolean isSellerQr(String result) {
        SellerInfo sellerInfo = JsonUtils.fromJson(result, SellerInfo.class);
        return sellerInfo != null && sellerInfo.isApproved();
    }

    private static boolean isOrderQr(String result) {
        OrderInfo orderInfo = JsonUtils.fromJson(result, OrderInfo.class);
        return orderInfo != null && orderInfo.isApproved();
    }

    private static boolean isCollectionQr(String result) {
        CollectionInfoQRCode collectionInfoQRCode =
                JsonUtils.fromJson(result, CollectionInfoQRCode.class);
        // Any non-null parse counts here, while the seller and order checks also require
        // isApproved.
        return collectionInfoQRCode != null;
    }

}
