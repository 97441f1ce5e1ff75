/*
 * Checks the home page at a fixed 360x760 dp xxhdpi screen, starting each test from home(). home()
 * starts the park server, launches the app, passes the guide when it shows, and signs in twice
 * because the first sign-in is sent back to the login; it then waits for the home floors. The
 * server is kept in a field so tests can change its store before acting and read the parameters of
 * its last requests. Views are found by their drawn text (drawn, waitUntilDrawn, rowOf) and driven
 * by real touch events (tap, pullDown) or clicks. Tests then assert on the screen opened, its
 * WidgetEvent extra and the server's calls; parksHomeTabs, waitUntilDrawn and tapTab are public or
 * package-visible for use by other tests.
 */
package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.tabbar.ParticularTabBar;
import cn.telvobex.support.tabbar.TabItemView;

import parkserver.ParkServer;

/**
 * The home page as a user lands on it: a fresh install, the guide, the password login with the demo
 * account, the home page sending the fresh install back to the login once, the second login; then
 * its tab bar, its tabs and what they open, as the screen shows them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp-xxhdpi")
public class HomePageTest {

    /**
     * Set by home(); every test calls home() before reading it, directly or as an argument.
     */
    private ParkServer server;

    /**
     * Clicks protocol_bottom only while check_box is not selected, so the second call in home(),
     * which can find the box already ticked, does not click it again.
     */
    private static Activity signIn(Activity login) {
        if (!login.findViewById(R.id.check_box).isSelected()) {
            login.findViewById(R.id.protocol_bottom).performClick();
        }
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo1234");
        // Returns at once after the click; the caller waits with runUntil.
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** From the launcher to the home page, the user's way, with the home tab's floors drawn. */
    private Activity home() throws Exception {
        // A fresh server per test, kept in the field for later store edits and request checks.
        server = AppLauncher.serve();
        // A null target waits up to 15000 ms for whatever screen the start settles on: the guide
        // on a first start, or else the login.
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), null, 15000);
        if (AppLauncher.isGuide(screen)) {
            AppLauncher.passGuide(screen);
            screen = AppLauncher.runUntil(screen, LoginNewActivity.class, 10000);
        }
        // The first sign-in reaches the home page, which then sends this fresh install back to the
        // login, so the next wait targets LoginNewActivity.
        screen = AppLauncher.runUntil(signIn(screen), PersonalHomePageActivity.class, 15000);
        screen = AppLauncher.runUntil(screen, LoginNewActivity.class, 15000);
        assertTrue("a fresh install is sent back to the login once", screen instanceof LoginNewActivity);
        // The second sign-in stays on the home page.
        screen = AppLauncher.runUntil(signIn(screen), PersonalHomePageActivity.class, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        // Waits until a tile of the home floors is drawn, so callers get a home whose floors are
        // laid out.
        assertTrue("home floors", waitUntilDrawn(screen, "消息通知"));
        return screen;
    }

    /** A text view holding the text that is shown on the screen, with room to be read. */
    private static View drawn(View view, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Matches by contains, not equals, so drawn(row, "3") finds the first text view whose text
        // includes a 3, such as a follow count.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            Rect onScreen = new Rect();
            // At least half the view's height must be visible on screen and its height above zero;
            // for example a 60 px view clipped to 20 px returns null.
            return view.getGlobalVisibleRect(onScreen) && onScreen.height() >= view.getHeight() / 2
                    && view.getHeight() > 0 ? view : null;
        }
        // Searches depth-first in child order and returns the first match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = drawn(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits until the texts are on screen; the screen is drawn meanwhile, as a device draws its frames (a pager's scroll moves on in them). */
    public static boolean waitUntilDrawn(Activity screen, String... texts) throws Exception {
        // The decor view is drawn and searched, so dialogs and bars inside the window count too.
        View root = screen.getWindow().getDecorView();
        // The bitmap is sized once, at the root's size when called, with at least 1 x 1, because
        // Bitmap.createBitmap rejects a zero width or height before layout.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), android.graphics.Bitmap.Config.ARGB_8888));
        // Up to 150 rounds, each idling the app by 30 ms, drawing a frame and sleeping 30 ms; it
        // returns false if the texts never all appear.
        for (int i = 0; i < 150; i++) {
            AppLauncher.idle(30);
            // Drawing into the off-screen canvas runs the views' draw passes, which pagers and
            // scrollers need to move on.
            root.draw(frame);
            boolean all = true;
            // Every text must be drawn in the same frame; one missing keeps the loop going.
            for (String text : texts) all &= drawn(root, text) != null;
            if (all) return true;
            Thread.sleep(30);
        }
        return false;
    }

    /**
     * The words of the home's tabs as they are drawn, once the demo park's first floors are: the
     * server's tab bar. (A park of the other kind, isNewParks 0, gets the app's built-in bar, which draws none.)
     */
    public static List<String> parksHomeTabs(Activity home) throws Exception {
        // Stays empty when the floors are never drawn, so a comparison with the five expected
        // titles fails instead of throwing.
        List<String> titles = new ArrayList<>();
        if (!waitUntilDrawn(home, "消息通知", "全部服务")) return titles;
        for (TabItemView tab : ((ParticularTabBar) home.findViewById(R.id.tabbar)).getmJPTabItems()) {
            // Looks in each tab for the title the tab is configured with; a tab whose title is not
            // drawn adds null, so the list keeps one entry per tab.
            View title = drawn(tab, tab.getTabBarItem().getTitle());
            titles.add(title == null ? null : ((TextView) title).getText().toString());
        }
        return titles;
    }

    /** A finger's tap on the view, at its middle. */
    static void tap(View view) {
        // Taps at the view's centre on screen: a DOWN and an UP at the same point 50 ms apart,
        // then a 30 ms idle so the click handler runs.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppLauncher.idle(30);
    }

    /**
     * Taps every tab whose configured title equals the given one; a title that matches no tab taps
     * nothing and raises no error.
     */
    public static void tapTab(Activity home, String title) {
        for (TabItemView tab : ((ParticularTabBar) home.findViewById(R.id.tabbar)).getmJPTabItems()) {
            if (title.equals(tab.getTabBarItem().getTitle())) tap(tab);
        }
    }

    /** Taps the home grid's tile at the index; the screen it opens. */
    private static Activity openFromGrid(Activity home, int index) throws Exception {
        // The index is a child position in the grid and is passed as both position and id.
        GridView grid = home.findViewById(R.id.function_grid);
        grid.performItemClick(grid.getChildAt(index), index, index);
        // Waits up to 5000 ms for the screen the tile opens.
        return AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
    }

    /** A finger's pull down from the top of the view. */
    private static void pullDown(View view) {
        // Starts 50 px below the view's top and moves 40 px every 16 ms in 20 steps, reaching 50 +
        // 20 * 40 = 850 px, where the finger lifts at 400 ms.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        float x = at[0] + view.getWidth() / 2f;
        long now = SystemClock.uptimeMillis();
        // Events go to the root view, so the pull-to-refresh layout gets them through normal
        // dispatch.
        View root = view.getRootView();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, at[1] + 50, 0));
        for (int i = 1; i <= 20; i++) root.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 16, MotionEvent.ACTION_MOVE, x, at[1] + 50 + i * 40, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, x, at[1] + 850, 0));
    }

    /** The row of a list that holds the text, as the user taps it. */
    private static View rowOf(Activity screen, String text) {
        // The text must be drawn, or the walk starts from null; it then climbs to the ancestor
        // whose parent is a RecyclerView, which is the row.
        View view = drawn(screen.getWindow().getDecorView(), text);
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView)) view = (View) view.getParent();
        return view;
    }

    @Test
    public void signedInUserSeesTheServersTabBarAndTheFirstTabsFloors() throws Exception {
        // The order of the tab titles is part of the check, and the first tab must start out
        // selected.
        Activity home = home();
        ParticularTabBar bar = home.findViewById(R.id.tabbar);
        assertEquals(List.of("首页", "服务", "服务+", "广场", "我的"), parksHomeTabs(home));
        assertTrue("the first tab is selected", bar.getmJPTabItems()[0].isChecked());
        Rect barOnScreen = new Rect();
        bar.getGlobalVisibleRect(barOnScreen);
        // The bar's visible bottom must meet the bottom of the window.
        assertEquals("the bar sits at the bottom", home.getWindow().getDecorView().getHeight(), barOnScreen.bottom);
        assertTrue("banner, grid, activities and both topics",
                waitUntilDrawn(home, "全部服务", "羽毛球赛", "园区跑步打卡", "周末园区市集"));
        // For each image, waits up to 100 rounds for the server to record its request.
        for (String image : new String[]{"/images/tab-home-on.png", "/images/tab-mine.png", "/images/msg.png", "/images/ball.png"}) {
            for (int i = 0; i < 100 && server.last(image) == null; i++) {
                AppLauncher.idle(30);
                Thread.sleep(30);
            }
            assertNotNull("image " + image, server.last(image));
        }
        // an activity row opens its page; its view count finds no notice to count, and no error is shown
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // Climbs from the row's text to the nearest ancestor with a click listener, the view that
        // takes the tap.
        View row = drawn(home.getWindow().getDecorView(), "羽毛球赛");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        tap(row);
        Activity page = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        // Waits 2500 ms on the opened page so its view-count request reaches the server.
        AppLauncher.runUntil(page, null, 2500);
        assertEquals("h2", server.last("SaveNoticeViewCountRequest").param("dataId"));
        // No toast at all may have been shown by then.
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Closes the page so the home is in front again for the tab tap.
        page.finish();

        tapTab(home, "服务");
        assertTrue("the service tab's halls", waitUntilDrawn(home, "办事大厅", "物业报修"));
        // Selection moves from the first tab to the second.
        assertTrue(bar.getmJPTabItems()[1].isChecked());
        assertFalse(bar.getmJPTabItems()[0].isChecked());
    }

    @Test
    public void homeTabGridOpensItsScreenAndATopicsFollowIsSent() throws Exception {
        Activity home = home();
        // Added before the grid is opened, so the message centre's first load already lists it.
        server.store().add("messages", com.google.gson.JsonParser.parseString("{\"id\":\"m2\",\"msgType\":\"2\","
                + "\"title\":\"报修消息\",\"content\":\"您的报修已受理\",\"datetime\":\"2026-12-02 10:00:00\"}"));
        // Tile 0 of the home grid is the message centre.
        Activity messages = openFromGrid(home, 0);
        assertTrue("message centre, every message", waitUntilDrawn(messages, "消息中心", "欢迎使用园区服务", "您的报修已受理"));

        // the 话题 floor lists the store's topics, as the square does
        View like = drawn(rowOf(home, "园区跑步打卡"), "3");
        like.performClick();
        // rowOf is called again each round, because the list can rebind its rows when the count
        // changes.
        for (int i = 0; i < 150 && drawn(rowOf(home, "园区跑步打卡"), "4") == null; i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        assertNotNull("the row counts the follow", drawn(rowOf(home, "园区跑步打卡"), "4"));
        // The last follow request names topic ft1 and is_follow 1, a follow and not an unfollow.
        assertEquals("ft1", server.last("/mobilev4/homepage/follow").param("tid"));
        assertEquals("1", server.last("/mobilev4/homepage/follow").param("is_follow"));

        // the row opens the topic's detail
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // The tap goes to the bound item's containerLayout, the part that opens the detail.
        tap(((cn.telvobex.feparks.databinding.TopicItemBinding) android.databinding.DataBindingUtil.getBinding(rowOf(home, "园区跑步打卡"))).containerLayout);
        Activity detail = AppLauncher.runUntil(home, cn.telvobex.feparks.function.topicv4.TopicDetailActivity.class, 5000);
        assertTrue("the topic and its comment", waitUntilDrawn(detail, "园区跑步打卡", "一起来跑步"));
        assertEquals("ft1", server.last("/mobilev4/homepage/topicDetail").param("tid"));
        detail.finish();

        // Another user posts a topic; the user pulls the page down to reload it.
        server.store().add("floorTopics", com.google.gson.JsonParser.parseString("{\"id\":\"ft3\",\"content\":\"周五篮球赛报名\","
                + "\"userid\":\"2\",\"type\":\"园区生活\",\"type_id\":\"0\",\"is_follow\":\"0\",\"follow_count\":\"0\",\"create_time\":\"2026-12-01 12:00\"}"));
        // A one-second idle before the pull lets the list settle after the detail is closed.
        AppLauncher.idle(1000);
        pullDown(home.findViewById(R.id.home_v4_refresh));
        // The header shows its loading word while the refresh runs.
        assertTrue("the pull header's word", AppLauncher.shows(((in.srain.cube.views.ptr.PtrFrameLayout) home.findViewById(R.id.home_v4_refresh)).getHeaderView(), "加载中"));
        assertTrue("the reloaded list's new row", waitUntilDrawn(home, "周五篮球赛报名"));
        // After the reload the followed row is found again from the recycler, and it must still
        // show 4, since the server kept the follow.
        View followed = cn.telvobex.launch.SignedInJobs.text(home.findViewById(R.id.home_v4_recycler), "园区跑步打卡");
        while (!(followed.getParent() instanceof android.support.v7.widget.RecyclerView)) followed = (View) followed.getParent();
        assertTrue("the follow stays counted", AppLauncher.shows(followed, "4"));
    }

    @Test
    public void serviceHallsModuleOpensItsForm() throws Exception {
        Activity home = home();
        tapTab(home, "服务");
        assertTrue(waitUntilDrawn(home, "物业报修"));
        // A plain performClick on the service row opens its form.
        rowOf(home, "物业报修").performClick();
        Activity form = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        assertTrue(form instanceof ParticularIntentActivity);
        // The opened screen's WidgetEvent carries item code 101.
        assertEquals("the service's form (101)", "101", ((WidgetEvent) form.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue("the module's form and its fields", waitUntilDrawn(form, "报修地点"));
        // The form is loaded from the server by form id f-repair, and the service use is recorded
        // through saveUserFunRelativeOverlying.
        assertEquals("f-repair", server.last("FormViewRequest").param("formid"));
        assertNotNull(server.last("/mobilev4/homepage/saveUserFunRelativeOverlying"));
    }

    @Test
    public void allAppsPageDrawsTheHallsModulesAndOneOpensItsForm() throws Exception {
        Activity home = home();
        // Tile 1 of the home grid is the all-apps page.
        Activity apps = openFromGrid(home, 1);
        assertTrue("5003's modules", waitUntilDrawn(apps, "物业报修", "访客登记", "场地预约"));
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        tap(rowOf(apps, "访客登记"));
        // Any screen may open; it only has to be a different activity from the apps page.
        Activity form = AppLauncher.runUntil(apps, null, 5000);
        assertTrue("a screen opens", form != apps);
        assertEquals("the service's form (101)", "101", ((WidgetEvent) form.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue("the module's form and its fields", waitUntilDrawn(form, "访客姓名"));
        assertEquals("f-visitor", server.last("FormViewRequest").param("formid"));
    }

    @Test
    public void aBannerForStaffOnlyOpensForAStaffUserAfterTheCheck() throws Exception {
        Activity home = home();
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // The banner's first picture, found depth-first under floor_banner.
        View banner = firstImageIn(home.findViewById(R.id.floor_banner));
        banner.performClick();
        // Sleeps past the half-second delay before looking for the check screen.
        Thread.sleep(600); // the check opens the banner half a second after the tap
        // The transparent check screen opens first, and the banner's page opens from it once the
        // user passes.
        Activity check = AppLauncher.runUntil(home, cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity.class, 5000);
        assertTrue(check instanceof cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity);
        Activity page = AppLauncher.runUntil(check, ParticularIntentActivity.class, 5000);
        assertTrue("the demo user is staff: the banner's page opens", page instanceof ParticularIntentActivity);
        cn.telvobex.feparks.function.main.base.WidgetEvent opened = page.getIntent().getParcelableExtra("event");
        // The page's WidgetEvent URL ends with the banner item's path.
        assertTrue(opened.getUrl(), opened.getUrl().endsWith("/h5/news/m1"));
    }

    @Test
    public void aBannerForStaffOnlyOffersANonStaffUserToCompleteTheProfile() throws Exception {
        Activity home = home();
        // isStaff is set to 0 for the demo user after sign-in, so the check made on the tap reads
        // the new value.
        server.store().update("staffStates", "username", "demo", "isStaff", new com.google.gson.JsonPrimitive(0));
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        firstImageIn(home.findViewById(R.id.floor_banner)).performClick();
        Activity check = AppLauncher.runUntil(home, cn.telvobex.feparks.function.perhomev4.NoRightUseTransparentActivity.class, 5000);
        assertTrue("the overlay's two buttons", waitUntilDrawn(check, "取消", "完善资料"));
        // The overlay has no action bar and shows no app title.
        assertNull("no bar over the overlay", ((android.support.v7.app.AppCompatActivity) check).getSupportActionBar());
        assertFalse(AppLauncher.shows(check.getWindow().getDecorView(), check.getString(R.string.app_name)));
        // A second pump before tapping inside the overlay, since that tap follows the banner tap
        // closely.
        cn.telvobex.launch.SignedInJobs.pump(500);
        drawn(check.getWindow().getDecorView(), "完善资料").performClick();
        Activity page = AppLauncher.runUntil(check, ParticularIntentActivity.class, 5000);
        WidgetEvent opened = page.getIntent().getParcelableExtra("event");
        assertTrue(opened.getUrl(), opened.getUrl().endsWith("/mobiles/ncov/index.html"));
        // Opening the profile page also finishes the overlay.
        assertTrue(check.isFinishing());
    }

    /**
     * Depth-first: the view itself if it is an ImageView, else the first one among its children in
     * order; null when there is none, and non-group views have no children to search.
     */
    private static View firstImageIn(View view) {
        if (view instanceof android.widget.ImageView) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = firstImageIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void servicePlusShowsEveryItemOfAFloor() throws Exception {
        Activity home = home();
        tapTab(home, "服务+");
        assertTrue(waitUntilDrawn(home, "咖啡馆", "洗衣店"));
    }

    @Test
    public void topicSquareShowsItsTypesAndTopics() throws Exception {
        Activity home = home();
        tapTab(home, "广场");
        assertTrue(waitUntilDrawn(home, "话题分类", "园区跑步打卡", "周末园区市集"));
        // The square must not show its network error text.
        assertFalse(AppLauncher.shows(home.getWindow().getDecorView(), "网络异常"));

        // The parent of tab_new is the square list's own tab row; null if that parent is not a
        // View.
        View listTabs = home.findViewById(R.id.tab_new).getParent() instanceof View ? (View) home.findViewById(R.id.tab_new).getParent() : null;
        assertNotNull("the list's tab row", drawn(listTabs, "热门"));
        // Tapping the right tab moves the list's indicator to the second tab and the page's own
        // tab strip with it.
        tap(home.findViewById(R.id.topic_right_tab));
        assertEquals("the row's hot tab is selected", View.VISIBLE, home.findViewById(R.id.topic_second_tab_indicator).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.topic_first_tab_indicator).getVisibility());
        assertEquals("and the page's own tab strip with it", View.VISIBLE, home.findViewById(R.id.second_tab_indicator).getVisibility());

        cn.telvobex.feparks.databinding.TopicItemBinding market = android.databinding.DataBindingUtil.getBinding(rowOf(home, "周末园区市集"));
        // This topic starts out followed with a count of 8, so the click unfollows it.
        assertEquals("8", market.likeView.getText().toString());
        market.likeView.performClick();
        // the row counts the unfollow once the server has taken it
        for (int i = 0; i < 150 && !"7".equals(market.likeView.getText().toString()); i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
            // The binding is fetched again from the current row each round, since a rebind can
            // give the text a new view.
            market = android.databinding.DataBindingUtil.getBinding(rowOf(home, "周末园区市集"));
        }
        assertEquals("7", market.likeView.getText().toString());
        assertEquals("ft2", server.last("/mobilev4/homepage/follow").param("tid"));
        assertEquals("a followed topic is unfollowed", "0", server.last("/mobilev4/homepage/follow").param("is_follow"));

        // A topic's comments as the store holds them; one more sent from its detail moves the square's count.
        AppLauncher.idle(1500); // the tab strip's move ends
        cn.telvobex.feparks.databinding.TopicItemBinding run = android.databinding.DataBindingUtil.getBinding(rowOf(home, "园区跑步打卡"));
        // The comment count is read from the row as drawn.
        assertEquals("1", commentCount(run));
        tap(run.containerLayout);
        Activity detail = AppLauncher.runUntil(home, cn.telvobex.feparks.function.topicv4.TopicDetailActivity.class, 5000);
        assertTrue(waitUntilDrawn(detail, "一起来跑步", "发送"));
        ((EditText) detail.findViewById(R.id.comment_edit)).setText("我也参加");
        tap(detail.findViewById(R.id.send_btn));
        // Polls until the detail's header counts 2 comments, so the new comment was stored before
        // going back.
        for (int i = 0; i < 150 && !AppLauncher.shows(detail.getWindow().getDecorView(), "用户评论(2)"); i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        assertEquals("ft1", server.last("/mobilev4/homepage/saveTopicComment").param("tid"));
        // Going back returns to the square, which reloads its topics.
        detail.onBackPressed();
        String count = null;
        for (int i = 0; i < 150 && !"2".equals(count); i++) { // the square reloads its topics
            AppLauncher.idle(30);
            Thread.sleep(30);
            // count stays null while the row is not drawn, so the loop keeps polling.
            count = drawn(home.getWindow().getDecorView(), "园区跑步打卡") == null ? null
                    : commentCount(android.databinding.DataBindingUtil.getBinding(rowOf(home, "园区跑步打卡")));
        }
        assertEquals("2", count);
    }

    @Test
    public void theSquareHighlightsAVipPostersName() throws Exception {
        Activity home = home();
        tapTab(home, "广场");
        assertTrue(waitUntilDrawn(home, "园区跑步打卡", "周末园区市集"));
        int vip = home.getColor(R.color.topic_vip);
        // The enterprise admin's name uses the topic_vip colour; the plain user's name uses
        // color_18191a.
        assertEquals(vip, ((TextView) drawn(rowOf(home, "周末园区市集"), "示范企业管理员")).getCurrentTextColor());
        assertEquals(home.getColor(R.color.color_18191a), ((TextView) drawn(rowOf(home, "园区跑步打卡"), "园区用户")).getCurrentTextColor());
    }

    /** A square row's comment count as drawn: the count left of its follow count (per_topic_list_item). */
    private static String commentCount(cn.telvobex.feparks.databinding.TopicItemBinding row) {
        // The first child of the follow count's parent, which holds the comment count.
        return ((TextView) ((ViewGroup) row.likeView.getParent()).getChildAt(0)).getText().toString();
    }

    /** Whether the first text is drawn above the second. */
    private static boolean above(Activity screen, String upper, String lower) {
        // Compares the two texts' on-screen y values; the upper must be strictly higher, and equal
        // tops give false; both texts must be drawn.
        int[] a = new int[2];
        int[] b = new int[2];
        drawn(screen.getWindow().getDecorView(), upper).getLocationOnScreen(a);
        drawn(screen.getWindow().getDecorView(), lower).getLocationOnScreen(b);
        return a[1] < b[1];
    }

    @Test
    public void aTopicPublishedUnderATagLeadsTheSquareAndIsListedUnderItsTagOnTheParksPage() throws Exception {
        Activity home = home();
        // Camera and storage permissions are granted to the application before the add screen
        // opens.
        org.robolectric.Shadows.shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tapTab(home, "广场");
        assertTrue(waitUntilDrawn(home, "园区跑步打卡"));
        cn.telvobex.launch.SignedInJobs.pump(600); // the square settles: its list looks for a next page 300 ms after a load
        // another user publishes a topic this minute, just before the user does
        server.store().add("floorTopics", com.google.gson.JsonParser.parseString("{\"id\":\"ft9\",\"content\":\"午餐拼单\",\"userid\":\"2\",\"type\":\"园区生活\","
                + "\"type_id\":\"0\",\"is_follow\":\"0\",\"follow_count\":\"0\",\"create_time\":\"" + new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()) + "\"}"));
        home.findViewById(R.id.add_button).performClick();
        Activity add = AppLauncher.runUntil(home, cn.telvobex.feparks.function.topicv4.TopicAddActivity.class, 5000);
        // Tag chips are shown with a leading #.
        assertTrue(waitUntilDrawn(add, "#运动健身"));
        drawn(add.getWindow().getDecorView(), "#运动健身").performClick();
        ((EditText) add.findViewById(R.id.content_edit)).append(" 羽毛球约起");
        add.findViewById(R.id.publish_btn).performClick();
        assertTrue("the square's newest row shows its tag", waitUntilDrawn(home, "#运动健身# 羽毛球约起"));
        // The user's topic must sit above ft9, which was posted just before it in the same minute.
        assertTrue("newest first, also within one minute", above(home, "羽毛球约起", "午餐拼单"));

        tapTab(home, "首页");
        AppLauncher.idle(1500); // the tab reloads its page
        // Tile 2 of the home grid is the park's floor page.
        Activity park = openFromGrid(home, 2);
        assertTrue(waitUntilDrawn(park, "园区跑步打卡", "周末园区市集"));
        // The hot recommendations put the more followed and commented market topic first.
        assertTrue("热门推荐: most followed and commented first", above(park, "周末园区市集", "园区跑步打卡"));
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // The tap goes to the tag text's grandparent, the view that handles a tag tap.
        tap((View) drawn(park.getWindow().getDecorView(), "运动健身").getParent().getParent());
        assertTrue("the tapped tag's rows", waitUntilDrawn(park, "羽毛球约起"));
        // The tag tap reloads the list with topicTagId tag2; only that tag's rows stay, so the
        // running topic is no longer drawn.
        assertEquals("tag2", server.last("TopicListRequestV2").param("topicTagId"));
        assertEquals(null, drawn(park.getWindow().getDecorView(), "园区跑步打卡"));
    }

    @Test
    public void parksFloorPageShowsItsWidgetsAndTheTopicTabsRows() throws Exception {
        Activity home = home();
        Activity page = openFromGrid(home, 2);
        // The park page shows its notice and market widgets and its topic tabs, and its rows come
        // from a TopicListRequestV2.
        assertTrue("notice, market and the topic tabs", waitUntilDrawn(page, "园区停电通知", "缴费", "园区生活"));
        assertTrue("the first topic tab's rows", waitUntilDrawn(page, "园区跑步打卡", "周末园区市集"));
        assertNotNull(server.last("TopicListRequestV2"));

        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // The announcement row opens the market app, whose WidgetEvent has item code 50 and a URL
        // ending in /h5/notice.
        tap(rowOf(page, "园区公告"));
        Activity shop = AppLauncher.runUntil(page, null, 5000);
        assertTrue("the market app opens", shop != page);
        cn.telvobex.feparks.function.main.base.WidgetEvent opened = shop.getIntent().getParcelableExtra("event");
        assertEquals("50", opened.getItemCode());
        assertTrue(opened.getUrl(), opened.getUrl().endsWith("/h5/notice"));
    }

    /** The park page's header grid (serviceHeader): a tapped cell opens its feature's screen. */
    @Test
    public void parksFloorPageHeaderGridCellOpensItsScreen() throws Exception {
        // home() is evaluated first, so server is set before use.
        Activity park = openFromGrid(home(), 2);
        assertTrue("the header grid's cells", waitUntilDrawn(park, "消息", "全部服务", "班车"));
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        tap(rowOf(park, "消息"));
        Activity messages = AppLauncher.runUntil(park, null, 5000);
        assertTrue("the cell's screen opens", messages != park);
        // The message cell's WidgetEvent has item code 800 and opens the message centre.
        assertEquals("800", ((WidgetEvent) messages.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue(waitUntilDrawn(messages, "消息中心"));
    }

    /** A banner and sliding cards that the park puts on its page with no styles of their own: drawn at their own height, above the page's widgets. */
    @Test
    public void parksFloorPageShowsABannerAndSlidingCardsThatHaveNoStyles() throws Exception {
        Activity home = home();
        // The page list is edited in place and written back to the store below, before the page is
        // opened.
        com.google.gson.JsonArray pages = server.store().list("floorPages");
        for (com.google.gson.JsonElement page : pages) {
            com.google.gson.JsonObject data = page.getAsJsonObject().getAsJsonObject("data");
            // Only the page whose pageId is park is changed.
            if (!"park".equals(page.getAsJsonObject().get("pageId").getAsString())) continue;
            // The new list starts with a slide banner that has a delay of 3 and no styles.
            com.google.gson.JsonArray components = com.google.gson.JsonParser.parseString("[{\"type\":\"slide\",\"params\":{\"delay\":3},"
                    + "\"items\":[{\"title\":\"园区运动会\",\"image\":\"/images/park-banner.png\",\"event\":{\"itemCode\":\"50\",\"url\":\"/h5/act/3\"}}]}]").getAsJsonArray();
            com.google.gson.JsonArray given = data.getAsJsonArray("components");
            for (int i = 0; i < given.size(); i++) {
                // The sliding card goes just before the last given component; with three given,
                // the order is slide, g0, g1, card, g2, and with none given no card is added.
                if (i == given.size() - 1) { // the sliding cards above the topic tabs
                    components.add(com.google.gson.JsonParser.parseString("{\"type\":\"xSlidingCard\",\"items\":[{\"cutItemWidth\":\"200\","
                            + "\"image\":\"/images/park-card.png\",\"event\":{\"itemCode\":\"50\",\"url\":\"/h5/act/4\"}}]}"));
                }
                components.add(given.get(i));
            }
            data.add("components", components);
        }
        server.store().put("floorPages", pages);

        Activity park = openFromGrid(home, 2);
        assertTrue("the page's widgets under the banner", waitUntilDrawn(park, "园区停电通知", "缴费"));
        // Waits up to 100 rounds until both pictures have been requested from the server.
        for (int i = 0; i < 100 && (server.last("/images/park-banner.png") == null || server.last("/images/park-card.png") == null); i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        assertNotNull("the banner shows its picture", server.last("/images/park-banner.png"));
        assertNotNull("the sliding card shows its picture", server.last("/images/park-card.png"));
    }

    /** A banner that the park gives no turning delay: it stays on its first picture (it doesn't spin through them). */
    @Test
    public void parksBannerWithoutADelayStaysOnItsFirstPicture() throws Exception {
        Activity home = home();
        // A two-picture slide with empty params, so no delay is given.
        putAtTopOfParkPage("[{\"type\":\"slide\",\"params\":{},\"items\":["
                    + "{\"title\":\"园区运动会\",\"image\":\"/images/park-banner.png\",\"event\":{\"itemCode\":\"50\",\"url\":\"/h5/act/3\"}},"
                    + "{\"title\":\"园区开放日\",\"image\":\"/images/banner1.png\",\"event\":{\"itemCode\":\"50\",\"url\":\"/h5/act/4\"}}]}]");

        Activity park = openFromGrid(home, 2);
        assertTrue(waitUntilDrawn(park, "园区停电通知", "缴费"));
        android.support.v4.view.ViewPager pager = park.findViewById(R.id.banner_pager);
        // A one-element array so the anonymous listener can count page selections.
        int[] turns = {0};
        pager.addOnPageChangeListener(new android.support.v4.view.ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                turns[0]++;
            }
        });
        // One idle second in which a turning banner would select another page; none may happen,
        // and the current page stays 0.
        AppLauncher.idle(1000);
        assertEquals("pages turned in a second", 0, turns[0]);
        assertEquals(0, pager.getCurrentItem());
    }

    /** A picture form (moremore) that the park puts on its page: shown at the height the park gives it. */
    @Test
    public void parksPictureFormIsShownAtItsHeight() throws Exception {
        Activity home = home();
        // A moremore component whose styles give a height of 150.
        putAtTopOfParkPage("[{\"type\":\"moremore\",\"styles\":{\"height\":\"150\"},"
                    + "\"params\":{\"cutNum\":1},\"cutList\":[{\"cutNum\":1,\"cutListWidth\":\"100\",\"cutListHeight\":\"100\"}],"
                    + "\"items\":[{\"backgroundImage\":\"/images/park-form.png\"}]}]");

        Activity park = openFromGrid(home, 2);
        assertTrue(waitUntilDrawn(park, "园区停电通知"));
        // The drawn height must equal the value StyleUtils.parseScaledSize gives for "150".
        assertEquals(cn.telvobex.feparks.function.main.utils.StyleUtils.parseScaledSize("150"), park.findViewById(R.id.more_more).getHeight());
    }

    /** Puts the given components (a JSON array) at the top of the park's floor page that the server sends. */
    private void putAtTopOfParkPage(String json) {
        // Prepends the given components to the park page's list and leaves other pages as they
        // are; the list is written back to the store, so only pages loaded afterwards see it.
        com.google.gson.JsonArray pages = server.store().list("floorPages");
        for (com.google.gson.JsonElement page : pages) {
            if (!"park".equals(page.getAsJsonObject().get("pageId").getAsString())) continue;
            com.google.gson.JsonObject data = page.getAsJsonObject().getAsJsonObject("data");
            com.google.gson.JsonArray components = com.google.gson.JsonParser.parseString(json).getAsJsonArray();
            // The existing components follow the new ones, keeping their own order.
            components.addAll(data.getAsJsonArray("components"));
            data.add("components", components);
        }
        server.store().put("floorPages", pages);
    }

    @Test
    public void mallFloorPageShowsTheShoppingTabsGoodsAndATapOpensTheGoodsPage() throws Exception {
        Activity park = openFromGrid(home(), 2);
        assertTrue(waitUntilDrawn(park, "园区商城"));
        cn.telvobex.launch.SignedInJobs.pump(500); // a second tap within half a second is dropped (ClickGuard)
        // The mall row of the park page opens the mall floor page.
        tap(rowOf(park, "园区商城"));
        Activity mall = AppLauncher.runUntil(park, null, 5000);
        assertTrue("the mall floor page (1000)", mall != park);
        assertTrue("the shopping tabs", waitUntilDrawn(mall, "美食", "办公"));
        for (int i = 0; i < 100 && server.last("/images/coffee.png") == null; i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        assertNotNull("the first tab's goods show their picture", server.last("/images/coffee.png"));
        assertTrue("each good shows its name and price, one without a picture too", waitUntilDrawn(mall, "园区咖啡", "¥12.00", "园区奶茶", "¥8.00"));
        // The goods list is asked for with parksCode demo.
        assertEquals("demo", server.last("ShoppingListRequest").param("parksCode"));

        cn.telvobex.launch.SignedInJobs.pump(500);
        // The first shop_item_container in the view tree, the first good's tile.
        tap(mall.findViewById(R.id.shop_item_container));
        Activity goods = AppLauncher.runUntil(mall, null, 5000);
        assertTrue("the goods page opens", goods != mall);
        cn.telvobex.feparks.function.main.base.WidgetEvent opened = goods.getIntent().getParcelableExtra("event");
        assertEquals("50", opened.getItemCode());
        // The goods URL is the server's mall detail path with an open_key and ends with the good's
        // id g1.
        assertTrue(opened.getUrl(), opened.getUrl().startsWith(server.url() + "/mall/goodsDetail?open_key=") && opened.getUrl().endsWith("&id=g1"));
    }

    @Test
    public void propertyRepairListShowsEveryRow() throws Exception {
        Activity home = home();
        // As a web page's SERVICES bridge call with id -1 opens it.
        home.startActivity(cn.telvobex.feparks.utils.JStoIntentUtils.getIntent(home, "SERVICES", "{\"id\":\"-1\"}"));
        Activity repairs = AppLauncher.runUntil(home, cn.telvobex.feparks.function.property.RepairMainActivity.class, 5000);
        assertTrue(waitUntilDrawn(repairs, "空调不制冷", "走廊灯不亮"));
    }

    @Test
    public void mineTabShowsTheUserAndOpensTheMessageCentre() throws Exception {
        Activity home = home();
        tapTab(home, "我的");
        // The Mine tab shows the user and the park name before its message row is clicked.
        assertTrue(waitUntilDrawn(home, "园区用户", "示范园区"));
        home.findViewById(R.id.my_info_message_layout).performClick();
        Activity messages = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        assertTrue(waitUntilDrawn(messages, "消息中心"));
    }

    /** Mine's 切换园区, once the Mine tab shows it: the park list. */
    private static Activity openParkList(Activity home) throws Exception {
        tapTab(home, "我的");
        // Waits up to 150 rounds until switch_park exists and is shown, since the Mine tab builds
        // it after the tap.
        for (int i = 0; i < 150 && (home.findViewById(R.id.switch_park) == null || !home.findViewById(R.id.switch_park).isShown()); i++) {
            AppLauncher.idle(30);
            Thread.sleep(30);
        }
        cn.telvobex.launch.SignedInJobs.tapShown(home.findViewById(R.id.switch_park));
        // Waits up to 5000 ms for the park list.
        return AppLauncher.runUntil(home, cn.telvobex.feparks.function.register.ParkListActivity.class, 5000);
    }

    /** register.parks: Mine's 切换园区 -> 东湖园区; the home then shows that park's tab bar and floors. */
    @Test
    public void aSwitchedParkShowsItsOwnHome() throws Exception {
        Activity home = home();
        Activity parks = openParkList(home);
        assertTrue(waitUntilDrawn(parks, "东湖园区"));
        // The tap goes to the park name's parent, the list row.
        tap((View) drawn(parks.getWindow().getDecorView(), "东湖园区").getParent());
        Activity east = AppLauncher.runUntil(parks, PersonalHomePageActivity.class, 5000);
        // The east park's own tab and floor texts, while the demo park's tile must be gone.
        assertTrue("the park's own tabs and floors", waitUntilDrawn(east, "东湖首页", "东湖消息"));
        assertNull("the demo park's tiles are gone", drawn(east.getWindow().getDecorView(), "消息通知"));
        // The switch is saved on the server: the demo user's parksList now has east as its second
        // entry.
        assertEquals("east", server.store().find("users", "username", "demo").getAsJsonArray("parksList").get(1).getAsJsonObject().get("parkscode").getAsString());

        // and back to 示范园区, a park already in the user's list: its home again
        parks = openParkList(east);
        assertTrue(waitUntilDrawn(parks, "示范园区"));
        tap((View) drawn(parks.getWindow().getDecorView(), "示范园区").getParent());
        // After the home page opens, a second wait with a null target lets any further screen
        // change settle within 3000 ms.
        Activity demo = AppLauncher.runUntil(AppLauncher.runUntil(parks, PersonalHomePageActivity.class, 5000), null, 3000);
        // Back on the demo park, the home shows the demo park's five tabs again.
        assertEquals(List.of("首页", "服务", "服务+", "广场", "我的"), parksHomeTabs(demo));
    }
}
