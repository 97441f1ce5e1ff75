/*
 * Drives the app in Robolectric against a local ParkServer, checking that screens reached from the
 * home page bind and lay out what their code uses. The @Before method signs in through the real
 * login screen, and each test then opens a screen by a home tile, a direct intent or a tap on
 * shown text, and asserts on views, on the requests the server last received and on its stored
 * data. The static helpers lay out a window at a fixed phone size, find views by their exact text,
 * and list tappable views that have no size or show nothing.
 */
package cn.telvobex.feparks.function.layouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.login.fragment.VisitorLoginDialogActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.ClickGuard;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.resourcev5.ApartmentActivity;
import cn.telvobex.feparks.function.resourcev5.ConfirmOrderActivity;
import cn.telvobex.feparks.function.resourcev5.DateChooseActivity;
import cn.telvobex.feparks.function.resourcev5.MeetingRoomActivity;
import cn.telvobex.feparks.function.setting.BindEnterpriseActivity;
import cn.telvobex.launch.AppLauncher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import parkserver.ParkServer;

/**
 * The screens whose layouts lacked what their code binds or calls, each run from where a user
 * reaches it after signing in through the login screen: the visitor screen of code 902, meeting
 * room and apartment booking up to the order confirmation, enterprise binding, the legacy home
 * and a plaza topic's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutJobsTest {

    /**
     * Started fresh for each test in signIn; tests query it by request name or path for the last
     * call and its parameters.
     */
    private ParkServer server;
    private Activity home;

    /**
     * Fills the demo account's phone and password and presses login, returning the same screen so
     * the call can be nested inside runUntil.
     */
    private static Activity login(Activity login) {
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo1234");
        // Only starts the sign-in; the caller waits for the home page with runUntil.
        login.findViewById(R.id.login).performClick();
        return login;
    }

    /** Signs in as a user does on a fresh install: the first home page sends back to login once. */
    @Before
    public void signIn() throws Exception {
        server = AppLauncher.serve();
        Activity login = AppLauncher.startToLogin();
        // Taps the protocol agreement control before logging in; the login button is pressed only
        // after this.
        login.findViewById(R.id.protocol_bottom).performClick();
        home = AppLauncher.runUntil(login(login), PersonalHomePageActivity.class, 15000);
        // The first home page sends the user back to login once, so the test waits for that second
        // login screen and signs in again before the tests run.
        Activity again = AppLauncher.runUntil(home, LoginNewActivity.class, 5000);
        home = AppLauncher.runUntil(login(again), PersonalHomePageActivity.class, 15000);
        assertTrue(home instanceof PersonalHomePageActivity);
    }

    /** Taps a tile with this item code on the home page and follows what opens. */
    private Activity tile(int itemCode) throws Exception {
        // Clears the click guard's last click time so a launch soon after an earlier click is not
        // dropped as a double tap.
        ClickGuard.setLastClickTime(0);
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(itemCode).setTitle("").launch();
        // Passing null waits for whatever screen comes up next, so one helper serves tiles that
        // open different activity classes, such as 902 for the visitor screen and 72 for resource
        // booking.
        return AppLauncher.runUntil(home, null, 8000);
    }

    private static View laidOut(Activity activity) {
        // Drains posted work first so views added after the last load are in the tree before
        // measuring.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // Measures the whole window at an exact 1080 by 2280 px, a phone-sized screen, so widths
        // and heights are real and unusable can tell a 0 px view from a sized one.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2280);
        ShadowLooper.idleMainLooper();
        return root;
    }

    /** The shown view with this text, or its nearest clickable parent. */
    private static View shown(View view, String text) {
        // A hidden view hides its whole subtree, so no match is returned from inside a gone or
        // invisible parent.
        if (view.getVisibility() != View.VISIBLE) return null;
        // The text must match exactly; a label with extra spaces or a count appended is not found.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
            return view;
        }
        // Searches children in order, depth first, and returns the first match, so with duplicate
        // texts the earliest in the tree wins; null means no shown match and makes tap throw.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The ids of the shown views with a click listener that are 0 px, or hold no word and no picture. */
    private static String unusable(View view) {
        // Returns an empty string, not null, so results can be concatenated and compared with an
        // empty string.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Flags a visible view with a click listener that is 0 px in either direction or shows no
        // word or picture; it is named by its resource entry, or by its class name when it has no
        // id, followed by a space.
        String bad = view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0 || !seen(view))
                ? (view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId())) + " " : "";
        // Children of a flagged parent are still checked, so one bad row can appear together with
        // its bad controls.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) bad += unusable(((ViewGroup) view).getChildAt(i));
        return bad;
    }

    /** Whether the view, or one shown inside it, is a word or a picture. */
    private static boolean seen(View view) {
        // An invisible child counts as nothing, so a button whose only label is gone is reported.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0) return true;
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) return true;
        // A leaf such as a blank TextView or an empty ImageView still counts if it has a
        // background, while a ViewGroup's own background is ignored and only its children decide.
        if (!(view instanceof ViewGroup)) return view.getBackground() != null;
        for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (seen(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    private static Activity tap(Activity screen, String text) throws Exception {
        // Lays the window out before searching so the clicked view has its final place, then
        // clicks the match or its nearest clickable parent.
        shown(laidOut(screen), text).performClick();
        // Returns the screen that is current after up to 6000 ms, which may be the same screen
        // when the tap only changes its own views.
        return AppLauncher.runUntil(screen, null, 6000);
    }

    @Test
    public void visitorTileOpensTheVisitorScreenWhoseLoginLeadsToTheLoginScreen() throws Exception {
        // Item code 902 must open the visitor screen, whose login button then leads to the login
        // screen.
        Activity visitor = tile(902);
        assertTrue(visitor.getClass().getName(), visitor instanceof VisitorLoginDialogActivity);
        visitor.findViewById(R.id.login_btn).performClick();
        assertTrue(AppLauncher.runUntil(visitor, LoginNewActivity.class, 6000) instanceof LoginNewActivity);
    }

    @Test
    public void meetingRoomSlotIsBookedUpToTheOrderConfirmation() throws Exception {
        Activity room = tap(tile(72), "一号会议室");
        assertTrue(room.getClass().getName(), room instanceof MeetingRoomActivity);
        assertNotNull(server.last("/mobile/parkresource/getMeetingRoomList"));
        // The book button area stays hidden until a time slot is chosen.
        assertEquals(View.GONE, room.findViewById(R.id.btn_wrap).getVisibility());
        // Choosing the 09:00 slot keeps the user on the room screen and shows the book button; the
        // order then shows the one-hour range 09:00-10:00.
        Activity same = tap(room, "09:00");
        assertEquals(View.VISIBLE, same.findViewById(R.id.btn_wrap).getVisibility());
        same.findViewById(R.id.book_btn).performClick();
        Activity confirm = AppLauncher.runUntil(same, ConfirmOrderActivity.class, 6000);
        assertTrue(confirm.getClass().getName(), confirm instanceof ConfirmOrderActivity);
        assertTrue(AppLauncher.shows(laidOut(confirm), "一号会议室"));
        assertTrue(AppLauncher.shows(laidOut(confirm), "09:00-10:00"));
    }

    @Test
    public void apartmentDatesAndRoomAreBookedUpToTheOrderConfirmation() throws Exception {
        Activity apartment = tap(tile(72), "人才公寓");
        assertTrue(apartment.getClass().getName(), apartment instanceof ApartmentActivity);
        // Tapping the day count starts the date picker; the test reads the next started intent
        // instead of running it, so the apartment screen stays current.
        shown(laidOut(apartment), "共1天").performClick();
        Intent dates = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DateChooseActivity.class.getName(), dates.getComponent().getClassName());
        Activity expanded = tap(apartment, "一室一厅");
        // Tapping the room type expands it first, and 预订 inside the expanded row opens the order
        // confirmation still showing the one-day stay.
        Activity confirm = tap(expanded, "预订");
        assertTrue(confirm.getClass().getName(), confirm instanceof ConfirmOrderActivity);
        assertTrue(AppLauncher.shows(laidOut(confirm), "共1天"));
    }

    @Test
    public void enterpriseIsBoundWithItsAccessCodeAndTheUsersName() throws Exception {
        home.startActivity(new Intent(home, BindEnterpriseActivity.class));
        Activity bind = AppLauncher.runUntil(home, BindEnterpriseActivity.class, 6000);
        // With the code field empty, pressing next must not send a validation request.
        tap(bind, "下一步");
        assertNull("an empty code is not sent", server.last("ValidateEnterpriseInfoRequest"));
        ((EditText) bind.findViewById(R.id.code_edt)).setText("E1001");
        tap(bind, "下一步");
        assertTrue(AppLauncher.shows(laidOut(bind), "示范企业"));
        ((EditText) bind.findViewById(R.id.name_edt)).setText("张三");
        bind.findViewById(R.id.pay_btn).performClick();
        // Waits up to 3000 ms for the bind request to answer before checking what was sent and
        // that the screen closed.
        AppLauncher.runUntil(bind, null, 3000);
        assertEquals("张三", server.last("BindEnterpriseRequest").param("trueName"));
        assertTrue(bind.isFinishing());
    }

    @Test
    public void legacyHomeShowsTheParkInItsTitleBarAndItsTabs() throws Exception {
        home.startActivity(new Intent(home, MainWithBottomBarActivity.class));
        Activity legacy = AppLauncher.runUntil(home, MainWithBottomBarActivity.class, 6000);
        View root = laidOut(AppLauncher.runUntil(legacy, null, 3000));
        // The title bar shows the signed-in user's park name from the server.
        assertEquals("示范园区", ((TextView) legacy.findViewById(R.id.toolbar_title_tv)).getText().toString());
        assertTrue("home tab modules", AppLauncher.shows(root, "资源预订"));
        // every tappable view of the legacy home and its tabs has a size and a word or a picture
        assertEquals("", unusable(root));
        ((android.support.design.widget.TabLayout) legacy.findViewById(R.id.bottom_tabs)).getTabAt(4).select();
        assertTrue("mine tab", AppLauncher.shows(laidOut(legacy), "设置"));
        // set.legacyMine: its settings row opens the settings screen
        android.widget.ListView rows = (android.widget.ListView) legacy.findViewById(R.id.setting_list);
        // The settings row is found by its item id, which this adapter sets to the row's icon
        // drawable id, and each row with that id is clicked.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            if (rows.getAdapter().getItemId(i) == R.drawable.set_up_icon) rows.performItemClick(rows.getChildAt(i), i, rows.getAdapter().getItemId(i));
        }
        assertTrue(AppLauncher.runUntil(legacy, cn.telvobex.feparks.function.setting.SysSettingActivity.class, 6000) instanceof cn.telvobex.feparks.function.setting.SysSettingActivity);
    }

    /** The legacy home's publish speed-dial: its second item opens the appeal publish screen (63). */
    @Test
    public void legacyHomePublishSpeedDialOpensTheAppealScreen() throws Exception {
        home.startActivity(new Intent(home, MainWithBottomBarActivity.class));
        // Waits first for the legacy home to open and then up to 3000 ms more so its tabs load
        // before the publish button is pressed.
        Activity legacy = AppLauncher.runUntil(AppLauncher.runUntil(home, MainWithBottomBarActivity.class, 6000), null, 3000);
        legacy.findViewById(R.id.publish_toggle).performClick();
        assertEquals(View.VISIBLE, legacy.findViewById(R.id.publish_overlay).getVisibility());
        // Clears the click guard again since the toggle was just clicked and the speed-dial item
        // would otherwise be dropped.
        ClickGuard.setLastClickTime(0);
        legacy.findViewById(R.id.sub_menu_two).performClick();
        Activity appeal = AppLauncher.runUntil(legacy, null, 6000);
        // The opened screen carries the launching widget event, whose item code 63 is the appeal
        // publish screen.
        assertEquals("63", ((cn.telvobex.feparks.function.main.base.WidgetEvent) appeal.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue(AppLauncher.shows(laidOut(appeal), "发布诉求"));
    }

    /** The legacy home tab: the park's notices and news, its cost chart, and a notice's detail. */
    @Test
    public void legacyHomeTabShowsNoticesNewsAndTheCostChart() throws Exception {
        home.startActivity(new Intent(home, MainWithBottomBarActivity.class));
        Activity legacy = AppLauncher.runUntil(AppLauncher.runUntil(home, MainWithBottomBarActivity.class, 6000), null, 3000);
        View root = laidOut(legacy);
        assertNotNull(server.last("CostReportListRequest"));
        assertTrue(AppLauncher.shows(root, "园区停电通知"));
        android.widget.ListView news = (android.widget.ListView) legacy.findViewById(R.id.home_news_list);
        assertEquals("园区开放日", ((cn.telvobex.feparks.model.vo.NewsVO) news.getAdapter().getItem(0)).getTitle());
        // two cost reports, between the chart's header and footer rows
        assertEquals(4, ((android.support.v7.widget.RecyclerView) legacy.findViewById(R.id.char_recycler_view)).getAdapter().getItemCount());
        ClickGuard.setLastClickTime(0);
        android.widget.ListView notices = (android.widget.ListView) legacy.findViewById(R.id.home_notice_list);
        // The first notice opens a page with item code 6001 whose loaded content holds the notice
        // body.
        notices.performItemClick(notices.getChildAt(0), 0, 0);
        Activity detail = AppLauncher.runUntil(legacy, null, 6000);
        assertEquals("6001", ((cn.telvobex.feparks.function.main.base.WidgetEvent) detail.getIntent().getParcelableExtra("event")).getItemCode());
        assertTrue("the notice's body", cn.telvobex.launch.SignedInJobs.loadedPage(detail).contains("周六上午九点至十二点检修停电"));
        // news.detail: a news item's view is counted on the news item, with no error shown
        ClickGuard.setLastClickTime(0);
        news.performItemClick(news.getChildAt(0), 0, 0);
        // Waits for the news detail to open and then 2500 ms more so its view count request
        // reaches the server before it is checked.
        AppLauncher.runUntil(AppLauncher.runUntil(legacy, null, 6000), null, 2500);
        assertEquals("2", server.last("SaveNoticeViewCountRequest").param("type"));
        assertEquals(1, server.store().find("news", "id", "nw1").get("viewCount").getAsInt());
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The legacy home's service tab: the office hall's services; one opens its service form (101). */
    @Test
    public void legacyOfficeHallOpensAServiceForm() throws Exception {
        home.startActivity(new Intent(home, MainWithBottomBarActivity.class));
        Activity legacy = AppLauncher.runUntil(AppLauncher.runUntil(home, MainWithBottomBarActivity.class, 6000), null, 3000);
        ((android.support.design.widget.TabLayout) legacy.findViewById(R.id.bottom_tabs)).getTabAt(1).select();
        // Selecting tab 1 loads the office hall services; tapping the repair service opens form
        // 101, which asks the server for form f-repair.
        assertNotNull(server.last("OfficeHallServiceListRequest"));
        ClickGuard.setLastClickTime(0);
        Activity form = tap(legacy, "物业报修");
        assertEquals("101", ((cn.telvobex.feparks.function.main.base.WidgetEvent) form.getIntent().getParcelableExtra("event")).getItemCode());
        assertEquals("f-repair", server.last("FormViewRequest").param("formid"));
        assertTrue(AppLauncher.shows(laidOut(form), "报修地点"));
    }

    @Test
    public void plazaPickOpensTheTopicDetailWithItsComments() throws Exception {
        // Tile 762 opens the plaza list; tapping a topic opens its detail, which must show a
        // comment as the commenter's name, a full-width colon and the text.
        Activity topic = tap(tile(762), "园区读书会");
        assertNotNull(server.last("/mobile/topicPlaza/topicDetail"));
        View root = laidOut(topic);
        assertTrue(AppLauncher.shows(root, "园区用户：报名参加"));
        // Pressing agree sends the like request, checked after a wait of up to 3000 ms.
        topic.findViewById(R.id.agree_btn).performClick();
        AppLauncher.runUntil(topic, null, 3000);
        assertNotNull("like sent", server.last("/mobile/topicPlaza/star"));
    }
}
