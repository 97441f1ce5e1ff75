package cn.telvobex.feparks.function.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.launch.AppLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import parkserver.ParkServer;

/** The start: launcher splash, its requests to the park server, the first-run guide, the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartAsksTheServerThenLeadsThroughTheGuideToLogin() throws Exception {
        ParkServer server = AppLauncher.serve();
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), UserGuideActivity.class, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof UserGuideActivity);
        for (String path : new String[]{"/getAppConnectUrl", "/mobile/advert", "/mobilev4/launch/launchImage", "/reportStart"}) {
            assertNotNull(path, server.last(path));
        }
        assertEquals(1, server.store().list("startReports").size());

        AppLauncher.passGuide(screen);
        screen = AppLauncher.runUntil(screen, LoginNewActivity.class, 10000);
        assertTrue(screen.getClass().getName(), screen instanceof LoginNewActivity);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.et_phone).getVisibility());
    }

    @Test
    public void onceTheGuideIsSeenTheStartGoesStraightToLogin() throws Exception {
        AppLauncher.serve();
        AppLauncher.startToLogin();
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), null, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof LoginNewActivity);
    }
}
