/*
 * Exercises WidgetRouter and WidgetEventMapper's builder. The factory maps an item code to a
 * screen, and a launch starts ParticularIntentActivity carrying that screen's class name and the
 * event. Against the park server that AppLauncher.serve starts, codes 5000, 5001 and 5002 show
 * topic pages, while 56 and 82 start their own activities. Launches go through ClickGuard, so its
 * last click time is reset before each test and between launches within one test.
 */
package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.floor.HomeFragment;
import cn.telvobex.feparks.function.main.utils.ClickGuard;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.main.utils.WidgetRouter;

/** The item-code rule: a code names a screen, and a launch opens ParticularIntentActivity with it. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRouterTest {

    @Before
    public void setUp() {
        // Zero as the last click time keeps the guard from treating this test's first launch as a
        // repeat of an earlier test's click.
        ClickGuard.setLastClickTime(0);
    }

    private static WidgetEvent event(String code) {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode(code);
        return event;
    }

    @Test
    public void codeMapsToItsScreenCarryingTheEvent() {
        WidgetEvent home = event("560");
        Object screen = WidgetRouter.Factory.getInstance().createFragment(home);
        // the router names its screens; the home tab is HomeFragment
        assertTrue(screen instanceof HomeFragment);
        // Codes the factory doesn't know, and a null event, yield null rather than a screen.
        assertNull(WidgetRouter.Factory.getInstance().createFragment(event("4242")));
        assertNull(WidgetRouter.Factory.getInstance().createFragment(null));
    }

    @Test
    public void launchOpensTheHostWithTheRoutedScreen() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        new WidgetEventMapper.WidgetEventBuilder(from).setItemCodeFromInt(560).setTitle("首页").launch();
        // The shadow records the intent instead of starting the activity, so the extras can be
        // read directly.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(ParticularIntentActivity.class.getName(), next.getComponent().getClassName());
        // The host gets the screen as the fragment's canonical name under "class", next to the
        // event under "event".
        assertEquals(HomeFragment.class.getCanonicalName(), next.getStringExtra("class"));
        WidgetEvent sent = next.getParcelableExtra("event");
        assertEquals("560", sent.getItemCode());
        assertEquals("首页", sent.getTitle());
    }

    /** Code 5000 from the home page: the topic pages' host shows the plaza's topics for an event with no circle. */
    @Test
    public void topicHostOpensFromTheHomePageWithTheTopics() throws Exception {
        cn.telvobex.launch.AppLauncher.serve();
        // signIn returns the signed-in home activity that the launch starts from.
        Activity home = cn.telvobex.launch.SignedInJobs.signIn();
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(5000).setTitle("园区话题").launch();
        Activity host = cn.telvobex.launch.AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        // Pumping lets the topics request answer before the page text is checked.
        cn.telvobex.launch.SignedInJobs.pump(2500);
        assertTrue(cn.telvobex.launch.AppLauncher.shows(cn.telvobex.launch.AppLauncher.root(host), "园区话题"));
        assertTrue(cn.telvobex.launch.AppLauncher.shows(cn.telvobex.launch.AppLauncher.root(host), "周末园区市集"));
    }

    /** Codes 56 and 82 name activities: their tiles start them (the user allows camera and storage). */
    @Test
    public void activityCodesStartTheActivityTheyName() throws Exception {
        cn.telvobex.launch.AppLauncher.serve();
        Activity home = cn.telvobex.launch.SignedInJobs.signIn();
        // Granted up front so that no runtime permission prompt stands between the tiles and their
        // activities.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(56).launch();
        Activity publicity = cn.telvobex.launch.AppLauncher.runUntil(home, cn.telvobex.feparks.function.service.PublicityMainListActivity.class, 5000);
        cn.telvobex.launch.SignedInJobs.pump(1500);
        assertTrue(cn.telvobex.launch.AppLauncher.shows(cn.telvobex.launch.AppLauncher.root(publicity), "园区招商推介"));
        // Reset again, or the second launch right after the first would count as a repeated click.
        ClickGuard.setLastClickTime(0);
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(82).launch();
        // Code 82 is checked only by the intent it records, not by running the download screen.
        assertEquals(cn.telvobex.support.download.view.DownloadManageMainActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    /** A topic circle picked on the circles page (5001) opens its page (5002) with the circle's topics. */
    @Test
    public void circlePickedOnTheCirclesPageOpensItsTopics() throws Exception {
        cn.telvobex.launch.AppLauncher.serve();
        Activity home = cn.telvobex.launch.SignedInJobs.signIn();
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(5001).launch();
        Activity circles = cn.telvobex.launch.AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        cn.telvobex.launch.SignedInJobs.pump(2000);
        ClickGuard.setLastClickTime(0);
        // The circle's name is found as text; climbing its parents reaches the view that takes the
        // click.
        android.view.View circle = cn.telvobex.launch.SignedInJobs.text(cn.telvobex.launch.AppLauncher.root(circles), "园区生活");
        while (!circle.isClickable()) circle = (android.view.View) circle.getParent();
        circle.performClick();
        // No target class is given, so whichever page the click opened is returned and then
        // identified by its event's code.
        Activity page = cn.telvobex.launch.AppLauncher.runUntil(circles, null, 5000);
        cn.telvobex.launch.SignedInJobs.pump(2000);
        assertEquals("5002", ((WidgetEvent) page.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue(cn.telvobex.launch.AppLauncher.shows(cn.telvobex.launch.AppLauncher.root(page), "周末园区市集"));
    }
}
