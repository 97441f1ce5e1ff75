/*
 * Starts the pay-code shortcut declared in WelcomeActivity's shortcuts metadata twice. Before any
 * pay password exists it lands on PersonalHomePageActivity. The password is then set through item
 * code 600 on the inherited home activity, and the second start lands on ParticularIntentActivity
 * showing a pay code. The steps depend on this order.
 */
package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParser;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.WelcomeActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

/**
 * The host of the routed screens (job main.host) started from the launcher's pay-code shortcut, as
 * the shortcuts file of the launcher screen declares it: past its gates it opens the pay code that
 * the user opened last.
 */
@RunWith(RobolectricTestRunner.class)
public class PayShortcutTest extends SignedInJobs {

    /**
     * Namespace URI of the android: attributes; getAttributeValue matches on it, so the shortcut's
     * action and target are only found with it.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";

    /** Starts the launcher's shortcut, read from the shortcuts file that the launcher screen names. */
    private static Activity startShortcut() throws Exception {
        android.content.pm.PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // GET_META_DATA is needed for the activity's meta-data to be loaded, so that
        // loadXmlMetaData can reach the android.app.shortcuts resource.
        XmlResourceParser xml = pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), WelcomeActivity.class),
                android.content.pm.PackageManager.GET_META_DATA).loadXmlMetaData(pm, "android.app.shortcuts");
        // Skips parser events up to the first intent element, so only the first shortcut's intent
        // is used.
        while (!(xml.next() == XmlPullParser.START_TAG && "intent".equals(xml.getName()))) { }
        Intent shortcut = new Intent(xml.getAttributeValue(ANDROID, "action"))
                .setClassName(xml.getAttributeValue(ANDROID, "targetPackage"), xml.getAttributeValue(ANDROID, "targetClass"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The shortcut intent is handed straight to ParticularIntentActivity. runUntil gets no
        // target class, so the caller sees whichever screen the gates end on.
        return AppLauncher.runUntil(Robolectric.buildActivity(ParticularIntentActivity.class, shortcut).setup().get(), null, 3000);
    }


    @Test
    public void shortcutOpensThePayCodeOnceThePayPasswordIsGiven() throws Exception {
        assertTrue("no pay password yet: the home page", startShortcut() instanceof PersonalHomePageActivity);

        // Item code 600 from the home page leads to the pay password gate, a dialog fragment
        // tagged "dialog".
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(600).launch();
        AppLauncher.runUntil(home, null, 2500);
        DialogFragment gate = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("dialog");
        field(gate.getDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        // The opened pay screen is finished so that the second shortcut start begins from scratch.
        AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000).finish();

        Activity payCode = startShortcut();
        assertTrue(payCode instanceof ParticularIntentActivity);
        assertTrue(((TextView) payCode.findViewById(R.id.pay_code_tv)).getText().toString().startsWith("28"));
    }
}
