/*
 * Shows an order parsed from the JSON "orderInfo" extra and pays it once the pay password dialog
 * completes. onCreate fills in the merchant, detail and amount and opens the dialog from the pay
 * button. onComplete builds and signs a PayByScanRequest with the card number and hashed password,
 * and onRequestSucceeded opens the bill detail for the paid order and closes this screen.
 * orderInfo is set in onCreate and read by both later callbacks; ScanResultHandlerActivity reuses
 * all of this with its own intent.
 */
package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.model.protocol.PayByScanRequest;
import cn.telvobex.feparks.model.protocol.PayByScanResponse;
import cn.telvobex.feparks.model.vo.OrderInfo;
import cn.telvobex.feparks.model.vo.PayMessageVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.PayPasswordDialog;

/**
 * Pays an order (merchant, detail, amount in fen) with the park pay card after the pay password, as the
 * seller payment does; the bill page follows. "attach" carries the order's pay type.
 */
public class YFTPayActivity extends BaseActivity implements PayPasswordDialog.PayDialogListener {
    protected OrderInfo orderInfo;

    public static Intent createIntent(Context context, String orderInfoJson, String attach) {
        return new Intent(context, YFTPayActivity.class).putExtra("orderInfo", orderInfoJson).putExtra("attach", attach);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_yft_order_activity);
        initToolbar(findViewById(R.id.toolbar), true);
        setTitleText("确认付款");
        orderInfo = JsonUtils.fromJson(getIntent().getStringExtra("orderInfo"), OrderInfo.class);
        // A null parse result ends the screen before the pay button is wired, so the dialog and
        // request callbacks cannot run without an order.
        if (orderInfo == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.mch_name_text)).setText(orderInfo.getMch_name());
        ((TextView) findViewById(R.id.detail_text)).setText(orderInfo.getDetail());
        ((TextView) findViewById(R.id.amount_text)).setText("¥" + StringUtils.formatCentsToMoney(StringUtils.parseInt(orderInfo.getActual_fee())));
        PayPasswordDialog passwordDialog = new PayPasswordDialog(this);
        passwordDialog.setListener(this);
        findViewById(R.id.pay_button).setOnClickListener(v -> passwordDialog.show());
    }

    @Override
    public void onTopicLoaded() {
    }

    @Override
    public void onComplete(String password) {
        PayByScanRequest request = new PayByScanRequest();
        request.setOrder_id(orderInfo.getOrder_id());
        request.setBody(orderInfo.getMch_name());
        request.setDetail(orderInfo.getDetail());
        request.setMember_id(PayUtils.getCardNo());
        request.setNonce_str(PayUtils.generateRandomCode());
        request.setTotal_fee(orderInfo.getActual_fee());
        // The typed password is SHA-1 hashed and used as the signing key, and the sign is set only
        // after every other field.
        request.setSign(PayUtils.signObject(request, Sha1Utils.sha1(password)));
        sendRestRequestHttps(request, PayByScanResponse.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (response instanceof PayByScanResponse) {
            // The bill takes its order id from the reply but its detail, merchant and amount from
            // the local order.
            PayMessageVO data = new PayMessageVO();
            data.setOrder_id(((PayByScanResponse) response).getOrder_id());
            data.setDetail(orderInfo.getDetail());
            data.setMch_name(orderInfo.getMch_name());
            data.setActual_fee(orderInfo.getActual_fee());
            startActivity(BillDetailActivity.newIntent(this, data));
            // Closing here keeps back navigation from returning to an order that was already paid.
            finish();
        }
    }
}
