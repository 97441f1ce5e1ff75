package cn.telvobex.feparks.function.pay;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayHistoryBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.CryptoUtils;
import cn.telvobex.support.utils.DisplayUtil;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

import com.google.gson.JsonObject;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

/**
 * The user's collection code (widget code 607, "收款" of the pay code and transfer screens): a QR code
 * of a CollectionInfoQRCode - the user's encrypted phone, the amount asked and the remark - that a
 * payer scans to transfer (QrResultRouter, TransferAccountsDetailNewActivity); the amount is set on
 * 6070 (PayConfirmFragment), the receipts are on 6071 (PayReceiptHistoryFragment).
 */
public class PayHistoryFragment extends BaseFragment<PayHistoryBinding> {

    private static final int REQUEST_AMOUNT = 6070;

    @Override
    public int getLayout() {
        return R.layout.pay_collection_code;
    }

    @Override
    public void initFragment() {
        setTitle("收款");
        binding.setAmountButton.setOnClickListener(v -> new WidgetEventBuilder(getActivity())
                .setItemCodeFromInt(6070)
                .setTitle("设置金额")
                .setRequestCode2(REQUEST_AMOUNT)
                .launch());
        binding.receiptHistoryButton.setOnClickListener(v -> new WidgetEventBuilder(getContext())
                .setItemCodeFromInt(6071)
                .launch());
        showCode(0, null);
    }

    /** Shows the code asking for this amount (0: the payer chooses) with the remark. */
    private void showCode(double amount, String remark) {
        JsonObject info = new JsonObject();
        try {
            info.addProperty("collectPhone", CryptoUtils.encrypt(UserManager.getInstance().getUser().getPhone(), "COLLECTION_KEY_PLACEHOLDER"));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("收款码生成失败");
            return;
        }
        info.addProperty("collectAmount", amount);
        info.addProperty("collectRemark", remark);
        int size = DisplayUtil.dp2px(220);
        binding.collectQrImage.setImageBitmap(EncodingUtils.createQRCode(info.toString(), size, size, null));
        binding.collectAmountText.setText(amount == 0 ? "" : "¥" + StringUtils.formatTwoDecimals(String.valueOf(amount)));
        binding.collectRemarkText.setText(remark);
        binding.collectRemarkText.setVisibility(StringUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_AMOUNT && resultCode == Activity.RESULT_OK && data != null) {
            showCode(data.getDoubleExtra("collectAmount", 0), data.getStringExtra("collectRemark"));
        }
    }
}
