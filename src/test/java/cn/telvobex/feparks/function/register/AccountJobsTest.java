/*
 * Walks the account flows around signing in, each against a ParkServer served at the start of the
 * test. It checks the screens together with the requests and records the server holds.
 * Registration and password reset start from the visitors' login, read the SMS code from the
 * server's smsCodes store, and end with a real sign-in. The private-deploy tests type or pick a
 * park code and check which park requests go out. Tests that swap a server handler re-register the
 * usual handlers in finally.
 */
package cn.telvobex.feparks.function.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import parkserver.ParkServer;

/** Registration and password reset by SMS code, each followed by a login with the new password. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Signs in on the login screen as a user does; a fresh install's first home page sends the user
     * back to the login screen once, where the user signs in again. Returns the screen it ends on.
     */
    public static Activity signIn(String phone, String password) throws Exception {
        // Public so that other tests can sign in; it expects to end on the home page.
        return signIn(phone, password, PersonalHomePageActivity.class);
    }

    /** Signs in as signIn does, until the screen of that class opens. */
    static Activity signIn(String phone, String password, Class<?> lands) throws Exception {
        // Makes at most two passes, and only while the screen is still the login. Example: on pass
        // one the sign-in lands on the home, which returns to login within 1500 ms; on pass two
        // the user signs in again and stays on the home.
        Activity screen = loginScreen();
        for (int attempt = 0; attempt < 2 && screen instanceof LoginNewActivity; attempt++) {
            // Ticks the protocol only while PROTOCOL_READ is unset, so a second pass or a later
            // test does not tap it again.
            if (!PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)) screen.findViewById(R.id.protocol_bottom).performClick();
            ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
            ((EditText) screen.findViewById(R.id.et_password)).setText(password);
            screen.findViewById(R.id.login).performClick();
            screen = AppLauncher.runUntil(screen, lands, 15000);
            // Only the home page is waited on for a bounce back to login; any other landing screen
            // ends the loop.
            if (screen instanceof PersonalHomePageActivity) screen = AppLauncher.runUntil(screen, LoginNewActivity.class, 1500);
        }
        return screen;
    }

    /** The login screen the app's start leads to, paging through the user guide on a first run. */
    static Activity loginScreen() throws Exception {
        // A first run can stop on the user guide instead, so the guide is paged through and the
        // wait for the login is repeated.
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), LoginNewActivity.class, 15000);
        if (AppLauncher.isGuide(screen)) {
            AppLauncher.passGuide(screen);
            screen = AppLauncher.runUntil(screen, LoginNewActivity.class, 15000);
        }
        return screen;
    }

    /** From the login screen's visitor button, the visitors' login, and there the link of that text. */
    private static Activity fromVisitorsLogin(String link, Class<?> screen) throws Exception {
        Activity login = loginScreen();
        login.findViewById(R.id.iv_visitor).performClick();
        Activity visitor = AppLauncher.runUntil(login, cn.telvobex.feparks.function.login.LoginForVisitorActivity.class, 3000);
        // The link is found by its text, so the same helper reaches both 注册 and 忘记密码.
        cn.telvobex.launch.SignedInJobs.text(visitor.getWindow().getDecorView(), link).performClick();
        return AppLauncher.runUntil(visitor, screen, 3000);
    }

    /** The code the stand-in last "sent" to the phone, as the user reads it from the SMS. */
    private static String smsCode(ParkServer server, String phone) {
        // Keeps the last matching entry, so the newest code sent to that phone wins; it returns
        // null when none was sent.
        String code = null;
        for (JsonElement e : server.store().list("smsCodes")) {
            if (phone.equals(e.getAsJsonObject().get("phoneNo").getAsString())) code = e.getAsJsonObject().get("code").getAsString();
        }
        return code;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void registrationPicksAParkAndTheNewAccountSignsIn() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity phoneStep = fromVisitorsLogin("注册", PhoneNumActivity.class);
        type(phoneStep, R.id.phonenum_phone_edit, "13900000077");
        phoneStep.findViewById(R.id.phonenum_verify_code_button).performClick();
        AppLauncher.runUntil(phoneStep, null, 2500);
        // The code is read only after the send has had time to answer, so it is the one just
        // stored.
        type(phoneStep, R.id.phonenum_code_edit, smsCode(server, "13900000077"));
        phoneStep.findViewById(R.id.phonenum_next_button).performClick();
        Activity form = AppLauncher.runUntil(phoneStep, UserInfoActivity.class, 5000);

        form.findViewById(R.id.register_park_name_txt).performClick();
        // The park picker is started for a result, so it is built here by hand from the captured
        // intent. setCallingActivity is called before setup, so the picker's result can be read
        // back and delivered to the form.
        Intent pick = Shadows.shadowOf(form).getNextStartedActivityForResult().intent;
        // Takes the same start off the application's list as well, so it is not left there queued.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        org.robolectric.android.controller.ActivityController<ParkListActivity> picker = Robolectric.buildActivity(ParkListActivity.class, pick);
        ParkListActivity parks = picker.get();
        Shadows.shadowOf(parks).setCallingActivity(form.getComponentName());
        picker.setup();
        AppLauncher.runUntil(parks, null, 2500);
        ((android.view.View) cn.telvobex.launch.SignedInJobs.text(AppLauncher.root(parks), "东湖园区").getParent()).performClick();
        // Delivers the picker's result code and intent to the form, as Android does when the
        // picker returns.
        Shadows.shadowOf(form).receiveResult(pick, Shadows.shadowOf(parks).getResultCode(), Shadows.shadowOf(parks).getResultIntent());
        assertEquals("东湖园区", ((TextView) form.findViewById(R.id.register_park_name_txt)).getText().toString());

        type(form, R.id.register_password_edit, "new12345");
        // the nickname typed, then the keyboard's action key, which hands the field no key event
        type(form, R.id.register_ime_action_edit, "小王");
        ((EditText) form.findViewById(R.id.register_ime_action_edit)).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        assertFalse(form.isFinishing());
        // The confirmation differs from the password, so the tap sends no RegisterRequest;
        // assertSame shows that the last recorded call is still the earlier one.
        type(form, R.id.register_confirm_password_edit, "other999");
        Object earlier = server.last("RegisterRequest");
        form.findViewById(R.id.register_next_button).performClick();
        AppLauncher.runUntil(form, null, 2500);
        assertSame(earlier, server.last("RegisterRequest"));
        type(form, R.id.register_confirm_password_edit, "new12345");
        form.findViewById(R.id.register_next_button).performClick();
        AppLauncher.runUntil(form, null, 2500);
        // 东湖园区 is registered under parks code east.
        assertEquals("east", server.last("RegisterRequest").param("parkscode"));

        // the new account signs in as a new user: its park is confirmed, then it picks its picture (set.newProfile)
        new LoginUserManager().logout();
        Activity head = signIn("13900000077", "new12345", cn.telvobex.feparks.function.setting.MyHeadActivity.class);
        assertTrue(head.getClass().getName(), head instanceof cn.telvobex.feparks.function.setting.MyHeadActivity);
        head.findViewById(R.id.seal_blue).performClick();
        Activity sex = AppLauncher.runUntil(head, cn.telvobex.feparks.function.setting.UserSexActivity.class, 5000);
        // The tap goes to the row that holds the 男 label, not to the label itself.
        cn.telvobex.launch.SignedInJobs.tapShown((android.view.View) cn.telvobex.launch.SignedInJobs.text(AppLauncher.root(sex), "男").getParent()); // its row
        assertTrue(AppLauncher.runUntil(sex, cn.telvobex.feparks.function.setting.UserNickActivity.class, 3000) instanceof cn.telvobex.feparks.function.setting.UserNickActivity);
        // 男 is stored as gender 1, and isNews reads 0 by the time the nickname screen opens.
        assertEquals("1", server.store().find("users", "phone", "13900000077").get("gender").getAsString());
        assertEquals("0", server.store().find("users", "phone", "13900000077").get("isNews").getAsString());
    }

    @Test
    public void resetPasswordByCodeLetsTheNewPasswordSignIn() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity reset = fromVisitorsLogin("忘记密码", ResetPasswordActivity.class);
        type(reset, R.id.reset_phone_edit, "13800000001");
        reset.findViewById(R.id.reset_get_verify_code_btn).performClick();
        AppLauncher.runUntil(reset, null, 2500);
        // A code that is sure to be wrong: 111111 when the sent code is 000000, and 000000
        // otherwise.
        type(reset, R.id.reset_verify_code_edit, "000000".equals(smsCode(server, "13800000001")) ? "111111" : "000000");
        type(reset, R.id.reset_password_edit, "fresh888");
        type(reset, R.id.reset_confirm_password_edit, "fresh888");
        Object earlier = server.last("ForgetPasswordRequest");
        reset.findViewById(R.id.reset_next_button).performClick();
        AppLauncher.runUntil(reset, null, 2500);
        // With the wrong code no ForgetPasswordRequest reaches the server.
        assertSame(earlier, server.last("ForgetPasswordRequest"));

        type(reset, R.id.reset_verify_code_edit, smsCode(server, "13800000001"));
        reset.findViewById(R.id.reset_next_button).performClick();
        AppLauncher.runUntil(reset, null, 2500);
        // With the real code the reset request goes out and sets fresh888.
        assertNotNull(server.last("ForgetPasswordRequest"));

        // the login's own 忘记密码 with the code sent (its 获取验证码 sends none): the new password shows dots until its eye is tapped
        Activity login = loginScreen();
        if (!PreferenceHelper.getInstance().getBoolean("PROTOCOL_READ", false)) login.findViewById(R.id.protocol_bottom).performClick();
        cn.telvobex.launch.SignedInJobs.tapShown(AppLauncher.root(login).findViewById(R.id.forget_password));
        AppLauncher.idle(100);
        type(login, R.id.et_phone, "13800000001");
        type(login, R.id.et_code, smsCode(server, "13800000001"));
        login.findViewById(R.id.login).performClick();
        // The eye appears only once the code is accepted, so its presence marks the password step.
        assertTrue(cn.telvobex.launch.SignedInJobs.pumpUntil(login, () -> login.findViewById(R.id.img_password_eye) != null));
        type(login, R.id.et_password, "again999");
        EditText typed = login.findViewById(R.id.et_password);
        // Typed text is masked by PasswordTransformationMethod until the eye is tapped; the tap
        // removes the mask and selects the eye.
        assertTrue(typed.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        cn.telvobex.launch.SignedInJobs.tapShown(AppLauncher.root(login).findViewById(R.id.img_password_eye));
        assertFalse(typed.getTransformationMethod() instanceof android.text.method.PasswordTransformationMethod);
        assertTrue(login.findViewById(R.id.img_password_eye).isSelected());

        // fresh888 from the first reset still signs in, since again999 was only typed and never
        // sent.
        Activity home = signIn("13800000001", "fresh888");
        assertTrue(home.getClass().getName(), home instanceof PersonalHomePageActivity);
    }

    @Test
    public void privateDeployFindsTheParkServerByCode() throws Exception {
        ParkServer server = AppLauncher.serve();
        // turned while its location hint shows
        Activity deploy = Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.PrivateDeployActivity.class).setup().recreate().get();
        // the location hint says why it asks before its 我知道了
        assertTrue(AppLauncher.shows(((android.support.v4.app.FragmentActivity) deploy).getSupportFragmentManager().findFragmentByTag("location").getView(), "位置"));
        // The last ParksListRequest before the tap, kept to show that the unknown code sends none.
        Object earlier = server.last("ParksListRequest");
        type(deploy, R.id.et_code, "9999");
        deploy.findViewById(R.id.tv_start).performClick();
        AppLauncher.runUntil(deploy, null, 2500);
        // Code 9999 is looked up at /parks/get/9999, and no parks list request follows it.
        assertNotNull(server.last("/parks/get/9999"));
        assertSame(earlier, server.last("ParksListRequest"));
        // the unknown code leaves 开始使用 to tap again, with no loading that never ends
        assertTrue(deploy.findViewById(R.id.tv_start).isEnabled());
        // No dialog may stay showing after the failed lookup.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog() != null && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        type(deploy, R.id.et_code, "1001");
        deploy.findViewById(R.id.tv_start).performClick();
        Activity confirm = AppLauncher.runUntil(deploy, cn.telvobex.feparks.function.login.activity.PrivateDeployParksActivity.class, 3000);
        // Code 1001 leads to the park confirmation, whose list is asked for with requestType 0.
        assertEquals("0", server.last("ParksListRequest").param("requestType"));
        assertTrue(AppLauncher.shows(confirm.getWindow().getDecorView(), "确认园区"));

        // 选择园区 lists the deployments (no place is sent); the tapped one is confirmed as a typed code is
        deploy.findViewById(R.id.btn_choose_park).performClick();
        Intent pick = Shadows.shadowOf(deploy).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity parks = AppLauncher.runUntil(Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.LoginParkSelectedActivity.class, pick).setup().get(), null, 2500);
        android.widget.ListView rows = cn.telvobex.feparks.function.setting.SettingsJobsTest.find(AppLauncher.root(parks), android.widget.ListView.class);
        // The deployment list holds two rows.
        assertEquals(2, rows.getCount());
        android.view.View row = cn.telvobex.launch.SignedInJobs.text(rows, "东湖园区");
        // performItemClick needs the row's position, which getPositionForView finds from the row
        // view.
        rows.performItemClick(row, rows.getPositionForView(row), 0);
        Shadows.shadowOf(deploy).receiveResult(pick, Shadows.shadowOf(parks).getResultCode(), Shadows.shadowOf(parks).getResultIntent());
        // Picking 东湖园区 fills the code field with 1002 and opens the same confirmation that a typed
        // code opens.
        assertEquals("1002", ((EditText) deploy.findViewById(R.id.et_code)).getText().toString());
        assertTrue(AppLauncher.runUntil(deploy, cn.telvobex.feparks.function.login.activity.PrivateDeployParksActivity.class, 3000)
                instanceof cn.telvobex.feparks.function.login.activity.PrivateDeployParksActivity);
    }

    /** The location hint's 我知道了 with the location turned down: the code is left to type, with no loading that never ends. */
    @Test
    public void privateDeployWithTheLocationDeniedShowsNoLoading() throws Exception {
        AppLauncher.serve();
        android.support.v4.app.FragmentActivity deploy = Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.PrivateDeployActivity.class).setup().get();
        // Taps 我知道了 in the hint fragment tagged location.
        deploy.getSupportFragmentManager().findFragmentByTag("location").getView().findViewById(R.id.confirm_btn).performClick();
        AppLauncher.idle(100);
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // latest is null when no dialog was ever made; either way, none may be showing.
        assertFalse(latest != null && latest.isShowing());
    }

    /** A deployment whose server no longer lists a park (none nearby either): the park isn't kept, so the screen asks again. */
    @Test
    public void privateDeployWhoseServerListsNoParksKeepsNoPark() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity deploy = Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.PrivateDeployActivity.class).setup().get();
        type(deploy, R.id.et_code, "1001");
        deploy.findViewById(R.id.tv_start).performClick();
        AppLauncher.runUntil(deploy, cn.telvobex.feparks.function.login.activity.PrivateDeployParksActivity.class, 3000);
        // ParksListRequest now answers ok with nothing in it, as if the server listed no park.
        server.namespace("ParksListRequest", call -> ParkServer.ok());
        try {
            deploy.findViewById(R.id.tv_start).performClick();
            AppLauncher.runUntil(deploy, null, 2500);
            assertNotNull(server.last("ParksListRequest"));
            android.support.v4.app.FragmentActivity again = Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.PrivateDeployActivity.class).setup().get();
            // A fresh screen shows the location hint again, which shows that no park was kept from
            // the empty answer.
            assertNotNull(again.getSupportFragmentManager().findFragmentByTag("location"));
        } finally {
            // Re-registers the usual handlers, so the replaced namespace does not carry over to
            // later tests on this server.
            new parkserver.Features1Handlers().register(server);
        }
    }

    @Test
    public void parkListThatFailsToLoadSaysSoAndGoesBack() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity deploy = Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.PrivateDeployActivity.class).setup().get();
        // Every /parks/list call now throws, and the picker is expected to treat that as a network
        // error.
        server.path("/parks/list", call -> { throw new IllegalStateException("park list down"); });
        try {
            deploy.findViewById(R.id.btn_choose_park).performClick();
            Intent pick = Shadows.shadowOf(deploy).getNextStartedActivityForResult().intent;
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Activity parks = AppLauncher.runUntil(Robolectric.buildActivity(cn.telvobex.feparks.function.login.activity.LoginParkSelectedActivity.class, pick).setup().get(), null, 2500);
            assertNotNull(server.last("/parks/list"));
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.net_error), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            // The picker shows net_error and finishes itself, and the finally block then puts the
            // login handlers back.
            assertTrue(parks.isFinishing());
        } finally {
            new parkserver.LoginHandlers().register(server);
        }
    }

    @Test
    public void weChatSignInLeadsToBindingAPhone() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity login = loginScreen();
        // A new phone's SMS code, asked for on the register screen: the binding screen's own 获取验证码
        // stops on its phone check (a hidden literal).
        login.findViewById(R.id.iv_visitor).performClick();
        Activity visitor = AppLauncher.runUntil(login, cn.telvobex.feparks.function.login.LoginForVisitorActivity.class, 3000);
        cn.telvobex.launch.SignedInJobs.text(visitor.getWindow().getDecorView(), "注册").performClick();
        Activity phoneStep = AppLauncher.runUntil(visitor, PhoneNumActivity.class, 3000);
        type(phoneStep, R.id.phonenum_phone_edit, "13900000088");
        phoneStep.findViewById(R.id.phonenum_verify_code_button).performClick();
        AppLauncher.runUntil(phoneStep, null, 2500);
        // Only the code was needed, so both screens are closed and the login is on top again.
        phoneStep.finish();
        visitor.finish();
        String code = smsCode(server, "13900000088");

        login.findViewById(R.id.protocol_bottom).performClick();
        login.findViewById(R.id.rl_wechat).performClick();
        // The WeChat app (which can't be had) answers the authorisation through WXEntryActivity.
        com.tencent.mm.opensdk.modelmsg.SendAuth.Resp answer = new com.tencent.mm.opensdk.modelmsg.SendAuth.Resp();
        answer.code = "wx-auth-1";
        // The authorisation answer with code wx-auth-1 goes straight to WXEntryActivity's success
        // handler, and the server maps that code to a unionid in wechatAccounts.
        Robolectric.buildActivity(cn.telvobex.feparks.wxapi.WXEntryActivity.class).setup().get().onRespSuccess(answer, answer);
        Activity bind = AppLauncher.runUntil(login, cn.telvobex.feparks.function.login.activity.BindingPhoneActivity.class, 5000);
        String unionid = server.store().find("wechatAccounts", "code", "wx-auth-1").get("unionid").getAsString();
        // The binding screen receives that unionid as an extra.
        assertEquals(unionid, bind.getIntent().getStringExtra("unionid"));

        // 获取验证码 that stops on the phone check sends nothing, so the button stays for another try
        type(bind, R.id.edit_text_number_input, "13900000088");
        bind.findViewById(R.id.amount_text).performClick();
        AppLauncher.runUntil(bind, null, 2500);
        // amount_text is the get-code button here; it stays visible because the phone check
        // stopped before anything was sent.
        assertEquals(android.view.View.VISIBLE, bind.findViewById(R.id.amount_text).getVisibility());

        type(bind, R.id.edit_text_number_input, "13900000088");
        // Sure to differ from the real code, chosen the same way as in the reset test.
        String wrong = "000000".equals(code) ? "111111" : "000000";
        type(bind, R.id.partitioned_edittext, wrong);
        bind.findViewById(R.id.label_container).performClick();
        AppLauncher.runUntil(bind, null, 2500);
        // The wrong code does reach validCodeData, and the rejection shows as 验证码错误.
        assertEquals(wrong, server.last("/app/wechatLogin/validCodeData").param("code"));
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // the right code binds the new phone, registered in a park, and lands on that park's home
        type(bind, R.id.partitioned_edittext, code);
        bind.findViewById(R.id.label_container).performClick();
        // Binding, registering and opening the park home can take up to 15000 ms.
        Activity home = AppLauncher.runUntil(bind, PersonalHomePageActivity.class, 15000);
        assertTrue(home.getClass().getName(), home instanceof PersonalHomePageActivity);
        // The home counts as loaded once 消息通知 is drawn among the park's floors.
        assertTrue("the park's floors", cn.telvobex.feparks.function.main.HomePageTest.waitUntilDrawn(home, "消息通知"));
        // The new user record carries the WeChat unionid, so the account is bound.
        assertEquals(unionid, server.store().find("users", "phone", "13900000088").get("unionid").getAsString());
    }

    @Test
    public void profileSexAndNicknameEditsReachTheServerAndShow() throws Exception {
        ParkServer server = AppLauncher.serve();
        // A personal account: enterprise accounts keep their nickname.
        Activity home = signIn("13800000002", "admin1234");
        Activity profile = AppLauncher.runUntil(Robolectric.buildActivity(cn.telvobex.feparks.function.setting.UserInfoActivity.class, cn.telvobex.feparks.function.setting.UserInfoActivity.newIntent(home)).setup().get(), null, 2500);
        profile.findViewById(R.id.user_sex_layout).performClick();
        AppLauncher.runUntil(profile, null, 300);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        AppLauncher.runUntil(profile, null, 2500);
        ((android.view.View) profile.findViewById(R.id.user_nick_name_text).getParent()).performClick();
        AppLauncher.runUntil(profile, null, 300);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The nickname dialog's text field is found by its type, since it is the only EditText in
        // the dialog.
        cn.telvobex.feparks.function.setting.SettingsJobsTest.find(dialog.getWindow().getDecorView(), EditText.class).setText("园区达人");
        dialog.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.runUntil(profile, null, 2500);
        com.google.gson.JsonObject user = server.store().find("users", "username", "demo-admin");
        assertEquals("0", user.get("gender").getAsString());
        assertEquals("园区达人", user.get("nickName").getAsString());
        // Both edits show on the profile once the server has answered.
        assertTrue(AppLauncher.shows(profile.getWindow().getDecorView(), "园区达人"));
        assertTrue(AppLauncher.shows(profile.getWindow().getDecorView(), "女"));
    }
}
