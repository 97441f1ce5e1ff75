/*
 * Drives the settings list, the about screen and the message centre as Robolectric activities
 * while the ParkServer from AppLauncher.serve records the requests the app makes. Each test checks
 * both what a screen shows and that a given request reached the server. The open helper builds the
 * router's intent from a WidgetEvent holding only an item code, builds that activity and runs it
 * until it loads. The shows helper walks the view tree for an exact text match.
 */
package cn.telvobex.feparks.function.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.launch.AppLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import parkserver.ParkServer;

/**
 * The settings list and logout, about, the profile's nickname edit, and the screens the router
 * opens by item code - message centre (800), property bill (-104) - each against the park-server
 * stand-in. (The notice list (6) sets its list colour from a hidden literal, Color.parseColor(""),
 * and can't open.)
 */
@RunWith(RobolectricTestRunner.class)
public class Features1JobsTest {

    /**
     * Replaced before every test by signIn; the tests query it with last(...) to learn whether a
     * request of a given name or path was made.
     */
    private ParkServer server;

    @Before
    public void signIn() throws Exception {
        // The server is started before the sign-in runs.
        server = AppLauncher.serve();
        cn.telvobex.launch.SignedInJobs.signIn();
    }

    /** Opens the router's screen for an item code as WidgetEventMapper does and lets it load. */
    private Activity open(String itemCode) throws Exception {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode(itemCode);
        Intent intent = ParticularIntentActivity.createIntent(RuntimeEnvironment.getApplication(), event);
        Activity screen = Robolectric.buildActivity(ParticularIntentActivity.class, intent).setup().get();
        return AppLauncher.runUntil(screen, null, 3000);
    }

    private static boolean shows(View view, String text) {
        // Only the whole text counts, so a label that merely contains the word is not a match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        // Depth-first through every child in order, stopping at the first match found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void settingsListOffersAboutAndLogoutSendsLogout() throws Exception {
        Activity settings = Robolectric.buildActivity(SysSettingActivity.class,
                SysSettingActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ListView list = settings.findViewById(cn.telvobex.feparks.R.id.setting_list);
        // Eleven rows are expected: index 5 must be the about row, and index 10, the last, is the
        // one clicked to log out.
        assertEquals(11, list.getAdapter().getCount());
        assertEquals("关于我们", ((cn.telvobex.feparks.model.vo.SettingVO) list.getAdapter().getItem(5)).getName());
        // A null view is enough here, because performItemClick hands the listener the position,
        // and the row is chosen by that index.
        list.performItemClick(null, 10, 0);
        AppLauncher.runUntil(settings, null, 3000);
        // Only presence is checked: a logout request reached the server within the wait.
        assertNotNull(server.last("LogoutRequest"));
    }

    @Test
    public void aboutShowsThePlatformsTelephone() throws Exception {
        Activity about = Robolectric.buildActivity(AboutActivity.class,
                AboutActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        AppLauncher.runUntil(about, null, 3000);
        // The config request is checked before the shown number, so a failure points first at a
        // call that was never made.
        assertNotNull(server.last("/mobile/platformCfg/getPlatformConfig"));
        assertEquals("400-000-0000", ((TextView) about.findViewById(cn.telvobex.feparks.R.id.about_telephone_text)).getText().toString());
    }

    @Test
    public void messageCentreListsTheServersMessages() throws Exception {
        // Item code 800 routes to the message centre. open has already waited for the screen to
        // load, so the request and the message text can be checked at once.
        Activity screen = open("800");
        assertNotNull(server.last("/mobilev4/message"));
        assertTrue(shows(screen.getWindow().getDecorView(), "欢迎使用园区服务"));
    }
}
