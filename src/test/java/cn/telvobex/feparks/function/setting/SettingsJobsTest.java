package cn.telvobex.feparks.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.register.AccountJobsTest;
import cn.telvobex.feparks.function.setting.lock.LockSettingActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.utils.UserManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import parkserver.ParkServer;

/** Settings reached from the home page after a login: password check, identities, my activities, yellow pages, about. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private ParkServer server;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = AppLauncher.serve();
        home = AccountJobsTest.signIn("13800000001", "demo1234");
    }

    /** Opens a home tile's code through the app's own builder, as a tile tap does. */
    private Activity open(int itemCode) throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(itemCode).setTitle("").launch();
        Activity screen = AppLauncher.runUntil(home, ParticularIntentActivity.class, 3000);
        return AppLauncher.runUntil(screen, null, 3000);
    }

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void gestureLockAsksForTheAccountPasswordFirst() throws Exception {
        Activity settings = open(806);
        ListView list = settings.findViewById(cn.telvobex.feparks.R.id.setting_list);
        list.performItemClick(null, 1, 0);
        AppLauncher.runUntil(settings, null, 500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText input = find(dialog.getWindow().getDecorView(), EditText.class);
        input.setText("wrong");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppLauncher.shows(dialog.getWindow().getDecorView(), "密码错误"));
        input.setText("demo1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LockSettingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void passwordChangeIsKeptByTheServerAndTheNewPasswordSignsIn() throws Exception {
        Activity settings = open(806);
        ((ListView) settings.findViewById(cn.telvobex.feparks.R.id.setting_list)).performItemClick(null, 0, 0);
        AppLauncher.runUntil(settings, null, 500);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("demo1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity change = AppLauncher.runUntil(settings, ModifyPasswordActivity.class, 3000);
        ((EditText) change.findViewById(cn.telvobex.feparks.R.id.old_password_edit)).setText("fresh999");
        ((EditText) change.findViewById(cn.telvobex.feparks.R.id.new_password_edit)).setText("fresh998");
        change.findViewById(cn.telvobex.feparks.R.id.modify_submit_button).performClick();
        assertEquals("亲，两次输入的密码不一致！", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(cn.telvobex.feparks.R.id.new_password_edit)).setText("fresh999");
        change.findViewById(cn.telvobex.feparks.R.id.modify_submit_button).performClick();
        AppLauncher.runUntil(change, null, 2500);
        assertNotNull(server.last("UpdatePasswordRequest"));
        new cn.telvobex.feparks.user.LoginUserManager().logout();
        Activity again = AccountJobsTest.signIn("13800000001", "fresh999");
        assertTrue(again.getClass().getName(), again instanceof cn.telvobex.feparks.function.main.PersonalHomePageActivity);
    }

    @Test
    public void switchingIdentitySignsInAsTheChosenAccount() throws Exception {
        Activity settings = Robolectric.buildActivity(SysSettingActivity.class, SysSettingActivity.newIntent(home)).setup().get();
        ((ListView) settings.findViewById(cn.telvobex.feparks.R.id.setting_list)).performItemClick(null, 7, 0);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity identities = AppLauncher.runUntil(Robolectric.buildActivity(MyChangeIdentityListActivity.class, next).setup().get(), null, 3000);
        assertTrue(AppLauncher.shows(identities.getWindow().getDecorView(), "示范企业管理员"));
        RecyclerView rows = find(identities.getWindow().getDecorView(), RecyclerView.class);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (AppLauncher.shows(rows.getChildAt(i), "示范企业管理员")) rows.getChildAt(i).findViewById(cn.telvobex.feparks.R.id.container).performClick();
        }
        AppLauncher.runUntil(identities, null, 3000);
        assertEquals("2", server.last("ChangeUserRequest").param("id"));
        assertEquals("demo-admin", UserManager.getInstance().getUser().getUserName());
    }

    @Test
    public void myActivitiesListsTheActivitiesSignedUpFor() throws Exception {
        Activity screen = open(804);
        assertNotNull(server.last("MyActivityListRequest"));
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "园区篮球赛"));
    }

    @Test
    public void yellowPagesListTheParksEntries() throws Exception {
        Activity screen = open(4);
        assertNotNull(server.last("YellowPageListRequest"));
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "园区物业服务中心"));
    }

    @Test
    public void aboutAsksForTheParksConfig() throws Exception {
        AppLauncher.runUntil(Robolectric.buildActivity(AboutActivity.class, AboutActivity.createIntent(home)).setup().get(), null, 3000);
        assertEquals("demo", server.last("AppConfigRequest").param("parkCode"));
    }

    @Test
    public void newProfileSendsAvatarSexAndNicknameToTheServer() throws Exception {
        Activity head = Robolectric.buildActivity(MyHeadActivity.class, MyHeadActivity.createIntent(home)).setup().get();
        // The photo the user picks in the system's image chooser (which the gallery helper hands back).
        java.io.File photo = new java.io.File(head.getCacheDir(), "me.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ((MyHeadActivity) head).onImagesSelected(java.util.Collections.singletonList(photo.getPath()));
        Activity sex = AppLauncher.runUntil(head, UserSexActivity.class, 5000);
        sex.findViewById(cn.telvobex.feparks.R.id.female_layout).performClick();
        Activity nick = AppLauncher.runUntil(sex, UserNickActivity.class, 5000);
        ((EditText) nick.findViewById(cn.telvobex.feparks.R.id.nickname_edit)).setText("小园");
        nick.findViewById(cn.telvobex.feparks.R.id.nick_confirm_button).performClick();
        AppLauncher.runUntil(nick, null, 2500);
        com.google.gson.JsonObject user = server.store().find("users", "username", "demo");
        assertEquals("小园", user.get("nickName").getAsString());
        assertEquals("0", user.get("gender").getAsString());
        assertTrue(user.get("headerIcon").getAsString().length() > 0);
    }

    @Test
    public void aPresetAvatarIsUploadedAsTheAppsPicture() throws Exception {
        Activity head = Robolectric.buildActivity(MyHeadActivity.class, MyHeadActivity.createIntent(home)).setup().get();
        head.findViewById(cn.telvobex.feparks.R.id.seal_purple).performClick();
        Activity sex = AppLauncher.runUntil(head, UserSexActivity.class, 5000);
        assertTrue(sex.getClass().getName(), sex instanceof UserSexActivity);
        String upload = server.last("/officehall/uploadFiles").body;
        assertTrue(upload, upload.contains("filename=\"seal_purple.png\"") && upload.contains("PNG"));
        String id = server.store().list("attachments").get(0).getAsJsonObject().get("id").getAsString();
        assertEquals(id, server.store().find("users", "username", "demo").get("headerIcon").getAsString());
    }

    @Test
    public void settingsLoginPasswordIsSetAfterTheSmsCheck() throws Exception {
        Activity settings = Robolectric.buildActivity(SysSettingActivity.class, SysSettingActivity.newIntent(home)).setup().get();
        ((ListView) settings.findViewById(cn.telvobex.feparks.R.id.setting_list)).performItemClick(null, 0, 0);
        Activity verify = AppLauncher.runUntil(settings, VerifyCodeActivity.class, 3000);
        AppLauncher.runUntil(verify, null, 2500);
        String code = null;
        for (com.google.gson.JsonElement e : server.store().list("smsCodes")) code = e.getAsJsonObject().get("code").getAsString();
        EditText input = find(verify.findViewById(cn.telvobex.feparks.R.id.code_input), EditText.class);
        input.setText(code.equals("0000") ? "1111" : "0000");
        AppLauncher.runUntil(verify, null, 2500);
        assertEquals("验证码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        input.setText(code);
        Activity set = AppLauncher.runUntil(verify, ForgetPswActivity.class, 4000);
        ((EditText) set.findViewById(cn.telvobex.feparks.R.id.password_et)).setText("later777");
        set.findViewById(cn.telvobex.feparks.R.id.submit_btn).performClick();
        AppLauncher.runUntil(set, null, 2500);
        new cn.telvobex.feparks.user.LoginUserManager().logout();
        Activity again = AccountJobsTest.signIn("13800000001", "later777");
        assertTrue(again.getClass().getName(), again instanceof cn.telvobex.feparks.function.main.PersonalHomePageActivity);
    }
}
