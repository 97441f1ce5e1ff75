package cn.telvobex.feparks.function.pay;

import android.content.Context;
import android.content.Intent;

/**
 * A scanned order QR code (an OrderInfo in JSON): paid on the order payment screen.
 */
public class ScanResultHandlerActivity extends YFTPayActivity {

    public static Intent createIntent(Context context, String qrString) {
        return new Intent(context, ScanResultHandlerActivity.class).putExtra("orderInfo", qrString);
    }
}
