/*
 * Drives the login screens under Robolectric against a local park server that each test starts
 * first with AppLauncher.serve(). loginScreen fills and submits the phone and password form and
 * returns the login activity at once. Tests then let AppLauncher.runUntil wait for a target
 * screen, and check the screen reached, the server's recorded requests and the stored current
 * user. The visitor form is reached from the login screen's visitor button, and its two attempts
 * reuse one activity.
 */
package cn.telvobex.feparks.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.login.LoginForVisitorActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.launch.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parkserver.ParkServer;

/** Phone + password login on the login screen, checked by the park server. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Ticks the protocol by clicking protocol_bottom without first checking check_box, so it
     * counts on a login screen that opens with the box unticked; the protocol click comes before
     * the login click.
     */
    private Activity loginScreen(String phone, String password) throws Exception {
        Activity login = AppLauncher.startToLogin();
        login.findViewById(R.id.protocol_bottom).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Returns right after the click without waiting, so the login request may still be in
        // flight; callers hand the activity to runUntil.
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void passwordLoginIsCheckedByTheServerAndOpensHome() throws Exception {
        // The server is kept so the test can check afterwards that it recorded a LoginRequest.
        ParkServer server = AppLauncher.serve();
        // Waits up to 15000 ms for PersonalHomePageActivity; the next line checks whatever screen
        // comes back, with its class name as the failure message.
        Activity screen = AppLauncher.runUntil(loginScreen("13800000001", "demo1234"), PersonalHomePageActivity.class, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        assertNotNull(server.last("LoginRequest"));
        // The stored current user must be the phone that was typed, showing the login result was
        // saved and not only navigated past.
        assertEquals("13800000001", new LoginUserManager().getCurrentUser().getPhone());
    }

    /** Every account's home is its park's: tabs and floors for the user without a card and the enterprise account too. */
    @Test
    public void otherAccountsSignInToTheirParksHome() throws Exception {
        AppLauncher.serve();
        // Each pair is account name then password; the second name is not a phone number, which is
        // why the check below reads the user name.
        for (String[] account : new String[][]{{"13800000003", "demo1234"}, {"demo-admin", "admin1234"}}) {
            Activity home = cn.telvobex.feparks.function.register.AccountJobsTest.signIn(account[0], account[1]);
            // The account name also serves as the message of the tab assertion, so a failure names
            // the account.
            assertEquals(account[0], new LoginUserManager().getCurrentUser().getUserName());
            assertEquals(account[0], java.util.List.of("首页", "服务", "服务+", "广场", "我的"),
                    cn.telvobex.feparks.function.main.HomePageTest.parksHomeTabs(home));
            // Signs out after each account, so the next one starts from a signed-out state.
            cn.telvobex.support.utils.UserManager.getInstance().logout(); // as the settings' 退出登录 does
        }
    }

    @Test
    public void wrongPasswordStaysOnLoginWithTheServersMessage() throws Exception {
        AppLauncher.serve();
        // The login activity is kept so its own toast view can be read after the wait.
        Activity login = loginScreen("13800000001", "wrong");
        // The home class is the target, but with a wrong password the screen must still be
        // LoginNewActivity after 5000 ms.
        Activity screen = AppLauncher.runUntil(login, PersonalHomePageActivity.class, 5000);
        assertTrue(screen instanceof LoginNewActivity);
        // The message is read from a TextView with id toast inside the login layout, not from a
        // system Toast as in the visitor test.
        assertEquals("账号或密码错误", ((TextView) login.findViewById(R.id.toast)).getText().toString());
        // 开通园区 opens the open-park form's page
        login.findViewById(R.id.open_park).performClick();
        // A null target lets runUntil wait up to 3000 ms for whatever screen follows, and its
        // loaded page must name the open-park form.
        assertTrue(cn.telvobex.launch.SignedInJobs.loadedPage(AppLauncher.runUntil(login, null, 3000)).contains("开通园区"));
    }

    @Test
    public void visitorButtonsLoginChecksThePasswordAndOpensHome() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity login = AppLauncher.startToLogin();
        login.findViewById(R.id.protocol_bottom).performClick();
        login.findViewById(R.id.iv_visitor).performClick();
        // Opening the visitor form needs the protocol ticked just before, as on the plain login.
        Activity visitor = AppLauncher.runUntil(login, LoginForVisitorActivity.class, 3000);
        // only the form its code drives: no 私有部署, head tabs or second 忘记密码 of the login hosts
        for (int id : new int[]{R.id.deploy_button, R.id.head_tab_layout, R.id.forget_button}) assertFalse(visitor.findViewById(id).isShown());
        // The button has to be shown in the root view and laid out with a height, not merely
        // present.
        assertTrue(AppLauncher.root(visitor).findViewById(R.id.login_button).isShown() && visitor.findViewById(R.id.login_button).getHeight() > 0);
        ((EditText) visitor.findViewById(R.id.username_input)).setText("13800000001");
        ((EditText) visitor.findViewById(R.id.password_input)).setText("wrong");
        visitor.findViewById(R.id.login_button).performClick();
        // After a wrong password the visitor screen stays for 2500 ms, and the error comes as a
        // system Toast.
        assertTrue(AppLauncher.runUntil(visitor, null, 2500) instanceof LoginForVisitorActivity);
        assertEquals("账号或密码错误", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) visitor.findViewById(R.id.password_input)).setText("demo1234");
        visitor.findViewById(R.id.login_button).performClick();
        Activity screen = AppLauncher.runUntil(visitor, PersonalHomePageActivity.class, 5000);
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        assertEquals("13800000001", new LoginUserManager().getCurrentUser().getPhone());
    }
}
