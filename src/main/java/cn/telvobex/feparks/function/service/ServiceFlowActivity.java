package cn.telvobex.feparks.function.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.telvobex.support.component.NormalWebViewActivity;

/**
 * A service's flow page, opened from a web page's "SERVICES" call: shows the page at the service's
 * url, with the service id kept in the intent.
 */
public class ServiceFlowActivity extends NormalWebViewActivity {
    public static final String EXTRA_ID = "id";

    public static Intent newIntent(Context context, String id, String url) {
        Intent intent = new Intent(context, ServiceFlowActivity.class);
        if (url != null) {
            intent.setData(Uri.parse(url));
        }
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }
}
