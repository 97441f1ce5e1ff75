/*
 * Exercises the Mine tab and the settings screens as a user would after the sign-in the base class
 * performs. A row is found by its shown word and climbed to the nearest clickable ancestor or list
 * row. It must have a size before it is clicked, and then the app runs until the expected screen
 * is up. Screens the test does not drive itself are read from Robolectric's queue of started
 * intents through next. Tests check the requests and stored records on the server, toasts, dialogs
 * and preferences. One test draws views into bitmaps to compare pixel colours.
 */
package cn.telvobex.feparks.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.register.AccountJobsTest;
import cn.telvobex.feparks.function.setting.lock.LockActivity;
import cn.telvobex.feparks.function.setting.lock.LockSettingActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.tabbar.ParticularTabBar;
import cn.telvobex.support.tabbar.TabItemView;
import cn.telvobex.support.utils.UserManager;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings and the Mine tab's rows, reached from the home page after a login as a user taps them. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest extends SignedInJobs {

    /** The first view of the type in the tree, or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        // The view itself is checked before its children, so a ListView passed in is returned as
        // it is.
        if (type.isInstance(view)) return type.cast(view);
        // The loop condition also covers views that are not groups: for those the body never runs.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The shown text view holding exactly this word, or null. */
    private static View word(View view, String word) {
        // isShown is false when the view or any ancestor is not visible, so words in hidden rows
        // never match.
        if (view instanceof TextView && view.isShown() && word.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = word(((ViewGroup) view).getChildAt(i), word);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps the row showing the word (its tappable view, or its list row), sized and shown; then runs the app. */
    private static Activity tap(Activity screen, String text, Class<?> next) throws Exception {
        View view = word(AppLauncher.root(screen), text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) view = (View) view.getParent();
        // A zero width or height means the view was never laid out, so a finger could not reach
        // it; the word names the failing row in the message.
        assertTrue(text, view.getWidth() > 0 && view.getHeight() > 0);
        // A click listener takes a plain click; a list row is instead clicked through its list at
        // the row's own position.
        if (view.hasOnClickListeners()) view.performClick();
        else ((AdapterView<?>) view.getParent()).performItemClick(view, ((AdapterView<?>) view.getParent()).getPositionForView(view), 0);
        return AppLauncher.runUntil(screen, next, 3000);
    }

    /** The home page's 我的 tab: its bar takes a finger's touch. */
    private void mineTab() {
        // Every tab is located on screen, but only the one titled 我的 is touched, at its centre,
        // with a down event and then an up event.
        for (TabItemView tab : ((ParticularTabBar) home.findViewById(R.id.tabbar)).getmJPTabItems()) {
            int[] at = new int[2];
            tab.getLocationOnScreen(at);
            // The centre is the screen position plus half the size: a tab at x 540 that is 216
            // wide is touched at x 648.
            if ("我的".equals(tab.getTabBarItem().getTitle())) touch(tab, at[0] + tab.getWidth() / 2f, at[1] + tab.getHeight() / 2f, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP);
        }
    }

    /** The 我的 tab, then its row showing the word; the screen that opens. */
    private Activity mine(String row, Class<?> next) throws Exception {
        // The tab must be switched first, because tap only finds rows that are shown and sized.
        mineTab();
        return tap(home, row, next);
    }

    /** Types the text into the dialog on top and presses its OK; the dialog. */
    private static AlertDialog enter(String text) {
        // The latest dialog is taken to be an AlertDialog, and the first EditText in its tree
        // receives the text.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog is returned so that callers can check an error it shows when it stays open
        // after OK.
        return dialog;
    }

    /** The profile that the 我的 tab's head picture opens. */
    private Activity profile() throws Exception {
        mineTab();
        // The head picture is the first child of head_layout; tapIcon insists that it is shown,
        // sized and has a picture.
        tapIcon(((ViewGroup) home.findViewById(R.id.head_layout)).getChildAt(0));
        return AppLauncher.runUntil(home, UserInfoActivity.class, 3000);
    }

    /** A finger on the view at (x, y), going through the actions. */
    private static void touch(View view, float x, float y, int... actions) {
        // Each action becomes a single-pointer MotionEvent at the same point with both times set
        // to now; the app is idled once after the whole batch.
        for (int action : actions) view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0));
        AppLauncher.idle(30);
    }

    /** The screen the app starts next (within 3 s). */
    private static Intent next() throws InterruptedException {
        Intent next = null;
        // Up to 100 tries, each one idling the app and then sleeping 10 ms. getNextStartedActivity
        // removes the intent from the queue, so a later call never sees it again. Null means
        // nothing started.
        for (int i = 0; i < 100 && next == null; i++, Thread.sleep(10)) {
            AppLauncher.idle(20);
            next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return next;
    }

    /** Taps an icon-only button, shown with its picture and sized, as a user does. */
    private static void tapIcon(View icon) {
        // | binds tighter than &&, so this reads: shown, and taller than zero, and with a drawable
        // or a background. Both sides of | are always evaluated, so the cast to ImageView runs
        // every time.
        assertTrue(icon.isShown() && icon.getHeight() > 0 && ((android.widget.ImageView) icon).getDrawable() != null | icon.getBackground() != null);
        icon.performClick();
    }

    @Test
    public void mineRowsOpenTheirScreens() throws Exception {
        // row -> the screen it opens: an activity, or the item code its hosting screen shows
        String[][] rows = {{"设置", SysSettingActivity.class.getName()}, {"消息中心", "800"}, {"我的话题", "cn.telvobex.feparks.function.topicv4.MyTopicMainActivity"},
                {"我的预订", "cn.telvobex.feparks.function.resourcev5.OrderActivity"}, {"积分商城", "19"}, {"收货地址", "805"},
                {"联系我们", "0"}, {"支付设置", "605"}, {"我的订单", "50"}};
        // Each row is tapped from the home page, which stays the screen to wait for. The screen it
        // starts is then only read from the queue, not driven.
        for (String[] row : rows) {
            Thread.sleep(500); // a user's pace: the app drops a launch within 500 ms of the last
            mine(row[0], home.getClass());
            Intent intent = next();
            // Rows routed through the item-code screen carry a WidgetEvent under the event extra;
            // any other row is compared by its component's class name.
            WidgetEvent event = intent.getParcelableExtra("event");
            // The row's word is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], event != null ? event.getItemCode() : intent.getComponent().getClassName());
        }
        // This row's screen is kept and driven, unlike the rows above.
        Activity mine = mine("我的活动", ParticularIntentActivity.class);
        // Gives the activity list time to be answered before its entry is looked for.
        pump(2500);
        assertTrue(AppLauncher.shows(mine.getWindow().getDecorView(), "园区篮球赛"));
        // The park switch is icon-only and opens the park list.
        tapIcon(home.findViewById(R.id.switch_park));
        Activity parks = AppLauncher.runUntil(home, cn.telvobex.feparks.function.register.ParkListActivity.class, 3000);
        // the location is not allowed here: the nearby header (built once the location client gives up) says so, and a tap on its word asks for it
        TextView noLocation = null;
        // Up to 50 tries with 100 ms of pumping between them, about five seconds in all, until the
        // header's text appears.
        for (int i = 0; i < 50 && noLocation == null; i++, pump(100)) noLocation = text(AppLauncher.root(parks), "无法获取您的位置");
        tapShown(noLocation);
        // The first permission in the last request must be fine location.
        assertEquals(android.Manifest.permission.ACCESS_FINE_LOCATION, Shadows.shadowOf(parks).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void settingsRowsShowTheirWordBesideTheirIconAndNotTheRowsTheCodeHides() throws Exception {
        View root = AppLauncher.root(mine("设置", SysSettingActivity.class));
        assertNull("刷脸支付 shows only with a card and a face on file", word(root, "刷脸支付"));
        assertNotNull(word(root, "下载管理"));
        ListView list = find(root, ListView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            View icon = list.getChildAt(i).findViewById(R.id.setting_icon);
            TextView name = list.getChildAt(i).findViewById(R.id.setting_name);
            // at and text hold the on-screen x and y of the icon and of the name.
            int[] at = new int[2], text = new int[2];
            icon.getLocationOnScreen(at);
            name.getLocationOnScreen(text);
            // A hidden icon passes. Otherwise the name must be shown and non-empty and start at or
            // right of the icon's right edge, and their vertical spans must overlap. For an icon
            // at y 100, 48 high, and a name at y 110, 30 high: 100 < 140 and 110 < 148, so they
            // share a line.
            assertTrue("row " + i + ": an icon stands left of its word, on its line", !icon.isShown() || name.isShown() && name.length() > 0
                    && at[0] + icon.getWidth() <= text[0] && at[1] < text[1] + name.getHeight() && text[1] < at[1] + icon.getHeight());
        }
    }

    @Test
    public void gestureLockAsksForTheAccountPasswordFirstThenTakesADrawnPattern() throws Exception {
        // Item code 806 opens the settings screen directly, without going through the Mine tab.
        Activity settings = openCode(806, null);
        tap(settings, "手势密码", null);
        // A wrong account password keeps the dialog open with its error; the right one below opens
        // the lock setup.
        assertTrue(AppLauncher.shows(enter("wrong").getWindow().getDecorView(), "密码错误"));
        enter("demo1234");
        Activity lock = AppLauncher.runUntil(settings, LockSettingActivity.class, 3000);
        // Tapping the lock screen's own 手势密码 row stays on that screen.
        tap(lock, "手势密码", lock.getClass());
        View pad = AppLauncher.root(lock).findViewById(R.id.lock_setting_pattern);
        // The pad is taken as a 3 by 3 grid of square cells sized by its shorter side: a 300 by
        // 330 pad gives cells of 100.
        float cell = Math.min(pad.getWidth(), pad.getHeight()) / 3f;
        // Three strokes: a 3-dot pattern, refused as too short, then the same 4-dot pattern twice,
        // as the drawing and its repeat.
        for (int[] pattern : new int[][]{{0, 1, 2}, {0, 1, 2, 5}, {0, 1, 2, 5}}) {
            // Each stroke starts on the centre of cell 0.
            touch(pad, cell / 2, cell / 2, MotionEvent.ACTION_DOWN);
            // Point p sits at column p % 3 and row p / 3, at the cell's centre: p = 5 with
            // 100-pixel cells gives column 2, row 1, so (250, 150).
            for (int p : pattern) touch(pad, cell * (p % 3 + 0.5f), cell * (p / 3 + 0.5f), MotionEvent.ACTION_MOVE);
            touch(pad, 0, 0, MotionEvent.ACTION_UP);
            if (pattern.length == 3) assertEquals("至少连接4个点，请重新绘制", ((TextView) lock.findViewById(R.id.lock_setting_tip)).getText().toString());
        }
        assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
        // After the second matching stroke, the preference flag records that a lock is set.
        assertTrue(PreferenceHelper.getInstance().get("ISSETTING_LOCK_PASSWORD", false));
        assertTrue(lock.isFinishing());
        // The user leaves the app from settings (its task, rooted at the home page, goes to the background) and comes back: the lock asks.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(home, PersonalHomePageActivity.class);
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo();
        app.pid = android.os.Process.myPid();
        // IMPORTANCE_CACHED marks this process as one in the background.
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ShadowActivityManager system = Shadows.shadowOf((ActivityManager) home.getSystemService(Context.ACTIVITY_SERVICE));
        system.setTasks(java.util.List.of(task));
        system.setProcesses(java.util.List.of(app));
        // Stop, restart and start replay the settings screen coming back to the front; the lock
        // screen is expected to start at this point.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(settings);
        Intent back = next();
        assertEquals("the lock screen asks", LockActivity.class.getName(), back == null ? null : back.getComponent().getClassName());
    }

    @Test
    public void passwordChangeIsKeptByTheServerAndTheNewPasswordSignsIn() throws Exception {
        Activity settings = openCode(806, null);
        // This row first asks for the current account password in a dialog.
        tap(settings, "修改登录密码", null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        find(dialog.getWindow().getDecorView(), EditText.class).setText("demo1234");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity change = AppLauncher.runUntil(settings, ModifyPasswordActivity.class, 3000);
        ((EditText) change.findViewById(R.id.old_password_edit)).setText("fresh999");
        ((EditText) change.findViewById(R.id.new_password_edit)).setText("fresh998");
        change.findViewById(R.id.modify_submit_button).performClick();
        assertEquals("亲，两次输入的密码不一致！", ShadowToast.getTextOfLatestToast());
        ((EditText) change.findViewById(R.id.new_password_edit)).setText("fresh999");
        change.findViewById(R.id.modify_submit_button).performClick();
        // Gives the update request time to reach the server before it is looked for.
        AppLauncher.runUntil(change, null, 2500);
        assertNotNull(server.last("UpdatePasswordRequest"));
        // Logging out first makes the next sign-in a real login with the new password.
        new cn.telvobex.feparks.user.LoginUserManager().logout();
        Activity again = AccountJobsTest.signIn("13800000001", "fresh999");
        assertTrue(again.getClass().getName(), again instanceof PersonalHomePageActivity);
    }

    @Test
    public void enterpriseAccountKeepsItsNameAndTheIdentityChosenByItsRowTakesANewOne() throws Exception {
        // Item code 802 opens the profile.
        Activity profile = openCode(802, null);
        assertFalse("the title bar holds the screen's title alone", AppLauncher.shows(profile.getWindow().getDecorView(), profile.getString(R.string.app_name)));
        tap(profile, "昵称", null);
        // An enterprise account is refused the nickname change with a toast.
        assertEquals("企业帐号不能修改昵称", ShadowToast.getTextOfLatestToast());
        Activity identities = tap(mine("设置", SysSettingActivity.class), "切换身份", MyChangeIdentityListActivity.class);
        View list = AppLauncher.root(AppLauncher.runUntil(identities, null, 3000));
        assertNotNull("the identity's user type under its name", word(list, "企业管理员"));
        assertNull("the whole list is there: no page is loading", word(list, identities.getString(R.string.loading)));
        // The add button's screen is only read from the queue of started intents, not driven.
        tapShown(identities.findViewById(R.id.identity_add_button));
        assertEquals(AddressEditActivity.class.getName(), next().getComponent().getClassName());
        // Choosing another identity sends a ChangeUserRequest with that identity's id and goes
        // back to the home page.
        Activity again = tap(identities, "示范企业管理员", PersonalHomePageActivity.class);
        assertEquals("2", server.last("ChangeUserRequest").param("id"));
        assertEquals("demo-admin", UserManager.getInstance().getUser().getUserName());
        // home is replaced, so later Mine-tab steps work on the new home page.
        home = AppLauncher.runUntil(again, null, 3000);
        assertEquals("the identity's park's home", java.util.List.of("首页", "服务", "服务+", "广场", "我的"),
                cn.telvobex.feparks.function.main.HomePageTest.parksHomeTabs(home));
        profile = openCode(802, null);
        tap(profile, "昵称", null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // An empty nickname keeps the dialog open with its prompt; the second OK below, with a
        // name, goes through.
        find(dialog.getWindow().getDecorView(), EditText.class).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppLauncher.shows(dialog.getWindow().getDecorView(), "请输入昵称"));
        find(dialog.getWindow().getDecorView(), EditText.class).setText("园区达人");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppLauncher.runUntil(profile, null, 2500);
        // The server's stored user record must carry the new nickname, not just the screen.
        assertEquals("园区达人", server.store().find("users", "username", "demo-admin").get("nickName").getAsString());
        assertTrue(AppLauncher.shows(profile.getWindow().getDecorView(), "园区达人"));
    }

    @Test
    public void yellowPagesListTheParksEntries() throws Exception {
        // Item code 4 opens the yellow pages.
        Activity screen = openCode(4, null);
        assertNotNull(server.last("YellowPageListRequest"));
        assertTrue(AppLauncher.shows(screen.getWindow().getDecorView(), "园区物业服务中心"));
    }

    @Test
    public void aboutAsksForTheParksConfig() throws Exception {
        // After AboutActivity is reached, running it a while longer gives its config request time
        // to be answered before the request's parkCode is checked.
        AppLauncher.runUntil(tap(mine("设置", SysSettingActivity.class), "关于我们", AboutActivity.class), null, 2500); // its request's answer
        assertEquals("demo", server.last("AppConfigRequest").param("parkCode"));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // the pictures' pixels are drawn
    public void aPresetAvatarChosenFromTheProfileIsUploadedAsTheAppsPicture() throws Exception {
        Activity profile = profile();
        tapIcon(profile.findViewById(R.id.user_header_image));
        Activity head = AppLauncher.runUntil(profile, MyHeadActivity.class, 3000);
        // Picks the preset seal_purple picture.
        tapIcon(head.findViewById(R.id.seal_purple));
        AppLauncher.runUntil(head, null, 2500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        String upload = server.last("/officehall/uploadFiles").body;
        // The multipart body must name seal_purple.png and contain PNG, the text in a PNG file's
        // header.
        assertTrue(upload, upload.contains("filename=\"seal_purple.png\"") && upload.contains("PNG"));
        String id = server.store().list("attachments").get(0).getAsJsonObject().get("id").getAsString();
        // The first stored attachment's id must become the user's headerIcon.
        assertEquals(id, server.store().find("users", "username", "demo").get("headerIcon").getAsString());
        // the profile and Mine draw the picture served at the upload's address, not the grey default
        int purple = android.graphics.BitmapFactory.decodeStream(head.getAssets().open("seal_purple.png")).getPixel(32, 32);
        assertTrue("the profile's head", drawsAtItsMiddle(profile.findViewById(R.id.user_header_image), purple));
        // The picture was fetched from the server at /files/ plus the attachment's id.
        assertNotNull(server.last("/files/" + id));
        mineTab();
        assertTrue("Mine's head", drawsAtItsMiddle(((ViewGroup) home.findViewById(R.id.head_layout)).getChildAt(0), purple));
    }

    /** Whether the view comes to draw the colour (give or take a few shades) at its middle within 3 s, as its picture loads. */
    private static boolean drawsAtItsMiddle(View view, int colour) throws InterruptedException {
        // The view must already be laid out, because createBitmap rejects a zero width or height.
        android.graphics.Bitmap frame = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        // Up to 100 tries, each one idling the app, drawing the view and then sleeping 30 ms.
        for (int i = 0; i < 100; i++, Thread.sleep(30)) {
            AppLauncher.idle(30);
            view.draw(new android.graphics.Canvas(frame));
            int drawn = frame.getPixel(frame.getWidth() / 2, frame.getHeight() / 2), off = 0;
            // Shifts 0, 8 and 16 compare blue, green and red, leaving alpha out, and keep the
            // largest difference. 0xFF8040C0 against 0xFF8444C0 differs by 4 in red and in green,
            // within the limit of 8.
            for (int shift = 0; shift < 24; shift += 8) off = Math.max(off, Math.abs((drawn >> shift & 255) - (colour >> shift & 255)));
            if (off <= 8) return true;
        }
        return false;
    }

    @Test
    public void theMailIsChangedFromTheMineHeadsProfileOnceItPassesTheCheck() throws Exception {
        Activity profile = profile();
        tap(profile, "个人邮箱", null);
        // An address without @ is refused with a message and the dialog stays open; the valid one
        // below is accepted.
        assertTrue(AppLauncher.shows(enter("demo.park.cn").getWindow().getDecorView(), "请输入正确的邮箱"));
        enter("demo@park.cn");
        // The new mail must show on the profile and be held by UserManager's current user.
        assertNotNull(word(AppLauncher.root(profile), "demo@park.cn"));
        assertEquals("demo@park.cn", UserManager.getInstance().getUser().getMail());
    }

    @Test
    public void settingsLoginPasswordIsSetAfterTheSmsCheck() throws Exception {
        Activity verify = tap(mine("设置", SysSettingActivity.class), "设置登录密码", VerifyCodeActivity.class);
        AppLauncher.runUntil(verify, null, 2500);
        String code = null;
        // Keeps the code of the last entry in the store's smsCodes list.
        for (com.google.gson.JsonElement e : server.store().list("smsCodes")) code = e.getAsJsonObject().get("code").getAsString();
        EditText input = find(verify.findViewById(R.id.code_input), EditText.class);
        // Types a code certain to differ from the real one: 1111 when the real one is 0000,
        // otherwise 0000.
        input.setText(code.equals("0000") ? "1111" : "0000");
        // No button is pressed: typing the code and running the app is enough for the screen to
        // check it.
        AppLauncher.runUntil(verify, null, 2500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        input.setText(code);
        // The right code leads on to ForgetPswActivity, waited for up to 4 s.
        Activity set = AppLauncher.runUntil(verify, ForgetPswActivity.class, 4000);
        ((EditText) set.findViewById(R.id.password_et)).setText("later777");
        AppLauncher.root(set);
        tapShown(set.findViewById(R.id.submit_btn));
        AppLauncher.runUntil(set, null, 2500);
        // Logs out so the sign-in below has to use the password just set.
        new cn.telvobex.feparks.user.LoginUserManager().logout();
        Activity again = AccountJobsTest.signIn("13800000001", "later777");
        assertTrue(again.getClass().getName(), again instanceof PersonalHomePageActivity);
    }
}
