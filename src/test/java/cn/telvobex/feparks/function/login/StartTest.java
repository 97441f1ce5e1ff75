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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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

    /** A launch image the park sets after the user's last visit home: the signed-in user's next start shows it. */
    @Test
    public void aSignedInStartShowsTheParksNewLaunchImage() throws Exception {
        ParkServer server = AppLauncher.serve();
        com.google.gson.JsonObject image = server.store().object("launchImage");
        com.google.gson.JsonObject none = image.deepCopy();
        none.addProperty("img", "");
        server.store().put("launchImage", none);
        cn.telvobex.launch.SignedInJobs.signIn();
        server.store().put("launchImage", image);
        Activity splash = AppLauncher.launch();
        for (int i = 0; i < 100 && server.last("/launch/splash.png") == null; i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        assertTrue(splash instanceof WelcomeActivity);
        assertNotNull("the splash loads the park's launch image", server.last("/launch/splash.png"));
    }

    /** A splash advert of the second kind that names no ad code: the start shows the launch image and leads on to the guide. */
    @Test
    public void aSplashAdvertWithNoAdCodeStillLeadsOn() throws Exception {
        ParkServer server = AppLauncher.serve();
        server.store().update("adverts", "typeId", "4", "advertType", new com.google.gson.JsonPrimitive("1"));
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), UserGuideActivity.class, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof UserGuideActivity);
        assertNotNull(server.last("/mobilev4/launch/launchImage"));
    }

    /** A launch image that fails to load: the splash moves on once, opening the next screen a single time. */
    @Test
    public void aFailedLaunchImageOpensTheNextScreenOnce() throws Exception {
        assertEquals(1, screensOpenedByTheStartWhenFailing("/mobilev4/launch/launchImage", "启动图暂不可用"));
    }

    /** An app-connect request that fails (as with no connection): the splash still opens the next screen a single time. */
    @Test
    public void aFailedAppConnectOpensTheNextScreenOnce() throws Exception {
        assertEquals(1, screensOpenedByTheStartWhenFailing("/getAppConnectUrl", "连接失败"));
    }

    /**
     * Has the server answer that path with an error, launches the app, waits for its launch image request, then counts
     * the screens it opens in the next 4 s; the server's start answers are put back afterwards.
     */
    private static int screensOpenedByTheStartWhenFailing(String path, String message) throws Exception {
        ParkServer server = AppLauncher.serve();
        server.path(path, call -> ParkServer.error("1", message));
        try {
            Object earlier = server.last("/mobilev4/launch/launchImage");
            AppLauncher.launch();
            for (int i = 0; i < 300 && server.last("/mobilev4/launch/launchImage") == earlier; i++) {
                AppLauncher.idle(30);
                Thread.sleep(30);
            }
            int opened = 0;
            for (int i = 0; i < 40; i++) {
                AppLauncher.idle(100);
                Thread.sleep(100);
                if (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) opened++;
            }
            return opened;
        } finally {
            new parkserver.StartHandlers().register(server);
        }
    }
}
