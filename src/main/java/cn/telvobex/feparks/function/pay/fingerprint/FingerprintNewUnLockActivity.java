/*
 * Shows a fingerprint unlock screen whose helper listens for a finger while the screen is resumed
 * and reports back through the callback methods below. A match hands control to ActivityRouter. A
 * failed match, or a device without usable fingerprint support, opens AuthCardActivity with the
 * redirect intent and result mode this screen was started with, and then closes this screen. The
 * static start method does not open this screen: it shows a no-pay-password message and opens
 * AuthCardActivity directly with the same two extras.
 */
package cn.telvobex.feparks.function.pay.fingerprint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.telvobex.feep.fingerprint.FingerprintHelper;
import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.AuthCardActivity;
import cn.telvobex.feparks.utils.ActivityRouter;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.ImageLoader;
import cn.telvobex.support.utils.UserManager;

public class FingerprintNewUnLockActivity extends BaseActivity implements FingerprintHelper.FingerprintCallback {
    private FingerprintHelper fingerprintHelper;

    public static void start(Activity context, Intent redirectIntent, boolean startForResult) {
        Toast.makeText(context, R.string.error_no_pay_password, Toast.LENGTH_SHORT).show();
        startRedirect(context, redirectIntent, AuthCardActivity.newIntent(context), startForResult);
    }

    /**
     * Stores the redirect intent under "Redirect" and the result flag under "Start_For_Result",
     * the same keys startAuthCard reads back and passes on.
     */
    private static void startRedirect(Activity context, Intent redirectIntent, Intent targetIntent, boolean startForResult) {
        targetIntent.putExtra("Redirect", redirectIntent);
        targetIntent.putExtra("Start_For_Result", startForResult);
        if (startForResult) {
            // The caller later sees request code 9999 in onActivityResult, but only when
            // startForResult is true.
            context.startActivityForResult(targetIntent, 9999);
        } else {
            context.startActivity(targetIntent);
        }
    }

    private void redirectAndFinish() {
        startAuthCard();
        finish();
    }

    private void startAuthCard() {
        Intent redirectIntent = getIntent().getParcelableExtra("Redirect");
        // A missing flag counts as true, so a launch that never set the extra still forwards its
        // result.
        boolean startForResult = getIntent().getBooleanExtra("Start_For_Result", true);
        Intent targetIntent = AuthCardActivity.newIntent(this);
        targetIntent.putExtra("Redirect", redirectIntent);
        targetIntent.putExtra("Start_For_Result", startForResult);
        if (startForResult) {
            // This screen finishes, so the result goes on to the screen that started it.
            targetIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        }
        startActivity(targetIntent);
    }

    /**
     * A failed match closes this screen and moves on to AuthCardActivity instead of offering
     * another try here.
     */
    @Override public void onAuthFailed() {
        redirectAndFinish();
    }

    @Override public void onAuthSucceeded() {
        ActivityRouter.forwardActivity(this);
    }

    @Override public void onFingerprintAvailable(boolean b) {
        // Only the unavailable case is handled; when b is true nothing happens and listening goes
        // on from onResume.
        if(!b){
            startAuthCard();
            ToastUtils.show("指纹识别不可用");
            // Stores false under "fingerprint_identifier" before this screen closes.
            PreferenceHelper.getInstance().put("fingerprint_identifier", false);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_new_unlock);
        fingerprintHelper = new FingerprintHelper(this, this);

        // The fingerprint image and the text below it both start a fresh authentication through
        // the same helper.
        findViewById(R.id.fingerprintImg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fingerprintHelper.authenticate();
            }
        });

        findViewById(R.id.gesturepwd_unlock_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fingerprintHelper.authenticate();
            }
        });
        ImageView headImage = (ImageView) findViewById(R.id.gesturepwd_unlock_face);
        // With no logged-in user the head image keeps whatever the layout gives it.
        if (UserManager.getInstance().getUser() != null)
            ImageLoader.displayRoundImage(headImage, UserManager.getInstance().getUser().getHeaderIcon(), R.drawable.default_head);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Listening stops on every pause and restarts on every resume, so the sensor is only in
        // use while this screen is in front.
        fingerprintHelper.stopListening();
    }

    @Override
    public void onResume() {
        super.onResume();
        fingerprintHelper.startListening();
    }
}
