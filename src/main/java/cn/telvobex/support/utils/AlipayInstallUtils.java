package cn.telvobex.support.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Whether the Alipay app is there to take a payment.
 */
public final class AlipayInstallUtils {
    private AlipayInstallUtils() {
    }

    public static boolean isAlipayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
