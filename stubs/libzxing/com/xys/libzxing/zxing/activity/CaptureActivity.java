package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for libzxing (com.xys.libzxing, not served): the QR scanning screen. No camera can be
 * had here, so it closes at once with RESULT_CANCELED (a scan that found nothing).
 */
public class CaptureActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
