/*
 * Signs in through the login screen against a fresh ParkServer from AppLauncher.serve, opens one
 * home-page item by its code through WidgetEventMapper, then drives the opened screen. Each test
 * checks what the server recorded (server.last, the latest request by name or path) and what its
 * store holds. Each test calls open exactly once, and that call replaces the server field. The
 * signedIn hook runs after the home page is reached but before the item launches, so a case can
 * change preferences or server routes first. settle must follow any action that starts background
 * work, so that requests land and lists bind their rows before anything is asserted.
 */
package cn.telvobex.feparks.function.resource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.databinding.DataBindingUtil;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PropertyRepairDetailBindingBase;
import cn.telvobex.feparks.function.property.RepairDetailActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.utils.DateUtils;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.google.gson.JsonArray;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import parkserver.Call;
import parkserver.ParkServer;

/**
 * The router's resource, property and door screens, each opened from the home page by its code as
 * the app does (WidgetEventMapper), after a sign-in on the login screen, against the park-server
 * stand-in and its door-service stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class OldResourceJobsTest {

    /**
     * Assigned only inside open, so it is null until a test's first open call; every assertion and
     * the signedIn lambdas read it afterwards.
     */
    private ParkServer server;

    /** What a case changes once the user is signed in, before the home page opens the screen. */
    private Runnable signedIn = () -> { };

    /** Signs in with the demo account on the login screen, then opens the code from the home page. */
    private Activity open(int code, String title) throws Exception {
        // The builder made with a null context only carries the code and title; open(tile) copies
        // them onto a builder bound to the home page.
        return open(new WidgetEventMapper.WidgetEventBuilder(null).setItemCodeFromInt(code).setTitle(title));
    }

    private Activity open(WidgetEventMapper.WidgetEventBuilder tile) throws Exception {
        // Each open starts a new server, so requests and store contents never carry over from an
        // earlier case.
        server = AppLauncher.serve();
        Activity login = AppLauncher.startToLogin();
        login.findViewById(R.id.protocol_bottom).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("demo1234");
        login.findViewById(R.id.login).performClick();
        // Blocks until PersonalHomePageActivity is reached, with 15000 as the limit; the sign-in
        // request must finish first.
        Activity home = AppLauncher.runUntil(login, PersonalHomePageActivity.class, 15000);
        // Runs here so that a preference or route a case sets is already in place when the screen
        // starts its first requests.
        signedIn.run();
        // Resets the click guard's static last-click time before the launch, since tests running
        // in the same process share that state.
        cn.telvobex.feparks.function.main.utils.ClickGuard.setLastClickTime(0);
        WidgetEventMapper.WidgetEventBuilder builder = new WidgetEventMapper.WidgetEventBuilder(home);
        // Item code, title, biz id and type are all copied, so a tile built with setBizId2 and
        // setType3 (as in the introduction case) reaches the launch unchanged.
        builder.setItemCode(tile.getItemCode()).setTitle(tile.getTitle()).setBizId2(tile.getBizId()).setType3(tile.getType()).launch();
        Activity screen = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        return settle(screen);
    }

    /**
     * Lets the screen load and lays it out, so that lists bind their rows. Tasks run one at a time
     * with the clock moving on, as on a device, so that a pull-to-refresh scroll comes to its end.
     */
    private static Activity settle(Activity screen) throws Exception {
        // The main looper is stepped by hand, so tasks posted by the screen only run inside these
        // loops.
        ShadowLooper looper = Shadows.shadowOf(Looper.getMainLooper());
        // Each of the 30 rounds runs at most 500 tasks and moves the clock on by 5 ms per task, so
        // one round covers at most 2.5 s of looper time. The 20 ms real sleep lets work on other
        // threads post its results; that adds about 600 ms of real waiting per settle.
        for (int i = 0; i < 30; i++) {
            for (int task = 0; task < 500 && !looper.isIdle(); task++) {
                looper.runOneTask();
                ShadowSystemClock.advanceBy(Duration.ofMillis(5));
            }
            Thread.sleep(20);
        }
        View root = screen.getWindow().getDecorView();
        // A fixed 1080 by 5000 layout is tall enough for a list to bind several rows, so that
        // findViewHolderForAdapterPosition(1) or (2) returns a holder rather than null.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        // Runs the tasks that layout posted, without moving the clock this time.
        for (int task = 0; task < 500 && !looper.isIdle(); task++) {
            looper.runOneTask();
        }
        return screen;
    }

    private static View root(Activity screen) {
        return screen.getWindow().getDecorView();
    }

    @Test
    public void aSolvedRepairFromTheListIsRated() throws Exception {
        Activity screen = open(10, "物业报修");
        // The list must have been requested before any row can be tapped.
        assertNotNull(server.last("PropertyRepairListRequest"));
        assertTrue(AppLauncher.shows(root(screen), "空调不制冷"));
        // Adapter position 2 is the row whose detail is asked for with id r2, as the next
        // assertion checks.
        visibleList(root(screen)).findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity detail = settle(AppLauncher.runUntil(screen, RepairDetailActivity.class, 3000));
        assertEquals("r2", server.last("PropertyRepairDetailRequest").param("id"));
        // The detail screen's binding is fetched from the first child of the content view, which
        // is the root its layout inflated.
        PropertyRepairDetailBindingBase binding = DataBindingUtil.getBinding(((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(View.VISIBLE, binding.confirmButton.getVisibility());
        binding.confirmButton.performClick();
        AlertDialog rating = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // A first confirm with no stars set must raise the toast rather than send the rating; the
        // same dialog is then used again.
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("请为每一项评分", ShadowToast.getTextOfLatestToast());
        List<RatingBar> bars = new ArrayList<>();
        // Gathers every rating bar in the dialog, so each one gets a value whatever their number.
        collect(rating.getWindow().getDecorView(), bars);
        for (RatingBar bar : bars) {
            bar.setRating(4);
        }
        rating.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle(detail);
        // Each bar was set to 4, so the quality parameter and the stored repair's status both read
        // "4".
        assertEquals("4", server.last("PropertyEvaluateRequest").param("quality"));
        assertEquals("4", server.store().find("repairs", "id", "r2").get("status").getAsString());
        assertTrue(AppLauncher.shows(root(detail), "已评价"));
    }

    /**
     * Depth-first walk that adds every RatingBar it meets, hidden or not, and keeps descending
     * through nested groups.
     */
    private static void collect(View view, List<RatingBar> bars) {
        if (view instanceof RatingBar) bars.add((RatingBar) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), bars);
        }
    }

    @Test
    public void aRepairNeedsEveryFieldAndIsThenListed() throws Exception {
        Activity screen = open(9, "我要报修");
        ((EditText) screen.findViewById(R.id.contacts_edit)).setText("李四");
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("13900000000");
        ((EditText) screen.findViewById(R.id.content_edit)).setText("水管漏水");
        // Contacts, phone and content are filled but the address is not, so this submit must send
        // nothing.
        screen.findViewById(R.id.submit_btn).performClick();
        settle(screen);
        assertNull(server.last("PropertyRepairSaveRequest"));
        assertEquals("请输入完整信息...", ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.address_edit)).setText("C座5楼");
        screen.findViewById(R.id.submit_btn).performClick();
        settle(screen);
        assertEquals("C座5楼", server.last("PropertyRepairSaveRequest").param("address"));
        // After a successful save the screen finishes itself, and the new repair is found in the
        // store by its content.
        assertTrue(screen.isFinishing());
        assertNotNull(server.store().find("repairs", "content", "水管漏水"));
    }

    @Test
    public void doorsAreTheDoorServicesOnesForTheUsersAccount() throws Exception {
        Activity screen = open(80, "我的门禁");
        assertNotNull(server.last("/rest/usersync/queryLockUser"));
        // The door service's username is the signed-in phone number with "fe" in front of it.
        assertEquals("fe13800000001", server.last("/doormaster/connection").param("username"));
        // The door list arrives only after the lock-user query and the connection, so the test
        // settles up to 40 times until the last door's name shows.
        for (int i = 0; i < 40 && !AppLauncher.shows(root(screen), "B座车库"); i++) {
            settle(screen);
        }
        assertTrue(AppLauncher.shows(root(screen), "A座大门"));
        assertTrue(AppLauncher.shows(root(screen), "设备序列号：B0020001"));
    }

    @Test
    public void doorsStopLoadingWhenTheDoorServiceFailsOrHoldsNone() throws Exception {
        int closed;
        // Binding to port 0 takes a free port, and try-with-resources closes it again, which
        // leaves a port number with nothing listening on it.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        // the door service can't be reached (the debug setting names a closed port): the screen says so
        signedIn = () -> PreferenceHelper.getInstance().putString("debug_url", "http://127.0.0.1:" + closed);
        Activity screen = open(80, "我的门禁");
        // The error text names the host and port it failed on, so the test waits for that text to
        // show.
        for (int i = 0; i < 20 && !AppLauncher.shows(root(screen), "127.0.0.1:" + closed); i++) settle(screen);
        assertTrue(AppLauncher.shows(root(screen), "127.0.0.1:" + closed));
        // a tap on the error tries again; the door service answers its login with an error page
        PreferenceHelper.getInstance().putString("debug_url", server.url() + "/gone");
        // Tapping the loading mask starts the request again, and it reads debug_url afresh each
        // time.
        screen.findViewById(R.id.loading_mask_view).performClick();
        for (int i = 0; i < 20 && !AppLauncher.shows(root(screen), "code=404"); i++) settle(screen);
        assertTrue(AppLauncher.shows(root(screen), "code=404"));
        // once more, with the door service back, and the user's account holding no doors
        PreferenceHelper.getInstance().putString("debug_url", server.url());
        // An empty doors array leaves the account with no doors; the mask must then go to GONE
        // rather than stay on screen as an error.
        server.store().put("doors", new JsonArray());
        screen.findViewById(R.id.loading_mask_view).performClick();
        for (int i = 0; i < 20 && root(screen).findViewById(R.id.loading_mask_view).isShown(); i++) settle(screen);
        assertEquals(View.GONE, screen.findViewById(R.id.loading_mask_view).getVisibility());
    }

    @Test
    public void doorsSayTheDoorListFailedWhenTheDoorServiceAnswersItWithAnError() throws Exception {
        // the login goes through; the door service has no door list to answer with (404)
        signedIn = () -> server.path("/doormaster/users/userinfo/rid", call -> null);
        Activity screen = open(80, "我的门禁");
        for (int i = 0; i < 20 && !AppLauncher.shows(root(screen), "code=404"); i++) settle(screen);
        assertNotNull(server.last("/doormaster/users/userinfo/rid"));
        assertTrue(AppLauncher.shows(root(screen), "code=404"));
    }

    @Test
    public void resourceTypesEachListTodaysResources() throws Exception {
        Activity screen = open(13, "园区资源");
        // The resource screen asks for the type list with type "5" and shows both a type and a
        // resource of that type.
        assertEquals("5", server.last("AllTypeListRequest").param("type"));
        assertTrue(AppLauncher.shows(root(screen), "办公室"));
        assertTrue(AppLauncher.shows(root(screen), "一号会议室"));
        assertEquals(DateUtils.getToday(), server.last("ParksResourcesListRequest").param("day"));
    }

    @Test
    public void aPickedSlotIsBookedAndThenShownTaken() throws Exception {
        Activity screen = open(30, "资源预订");
        ViewPager pager = screen.findViewById(R.id.view_pager);
        // Page 1 without smooth scrolling; its list is for tomorrow, as the day extra checked
        // below shows.
        pager.setCurrentItem(1, false);
        settle(screen);
        View page = null;
        // ViewPager also keeps neighbouring pages laid out, so the shown page is the child whose
        // left edge equals the pager's scroll position.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        RecyclerView list = visibleList(page);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity detail = AppLauncher.runUntil(screen, ResDetailActivity.class, 3000);
        assertEquals(DateUtils.formatTomorrow("yyyy-MM-dd"), detail.getIntent().getStringExtra("day"));
        settle(detail);
        detail.findViewById(R.id.book_btn).performClick();
        // Booking before a slot is picked only shows the toast.
        assertEquals("请选择预订时段", ShadowToast.getTextOfLatestToast());
        RecyclerView slots = detail.findViewById(R.id.order_info_list);
        // Slot position 1 is the one sent as times "10:00".
        slots.findViewHolderForAdapterPosition(1).itemView.performClick();
        detail.findViewById(R.id.book_btn).performClick();
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        dialog.findViewById(R.id.ok).performClick();
        settle(detail);
        Call booking = server.last("ParksResourcesBookRequest");
        assertEquals("10:00", booking.param("times"));
        assertEquals("13800000001", booking.param("phone"));
        assertTrue(detail.isFinishing());
        // The list screen reloads after the detail screen finishes, so the one stored booking
        // appears there as taken.
        settle(screen);
        assertEquals(1, server.store().list("parkResourceBookings").size());
        assertTrue(AppLauncher.shows(root(screen), "已预订"));
    }

    /**
     * Returns the inner list of the first shown SwipeRefreshRecyclerView found depth-first,
     * skipping hidden ones, or null when none is shown.
     */
    private static RecyclerView visibleList(View view) {
        if (view instanceof SwipeRefreshRecyclerView && view.isShown()) return ((SwipeRefreshRecyclerView) view).getListView();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = visibleList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void aHotelIsBookedForTheConfirmedContact() throws Exception {
        Activity screen = open(32, "园区酒店");
        assertTrue(AppLauncher.shows(root(screen), "园区酒店标准间"));
        RecyclerView list = visibleList(root(screen));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.order_contact)).setText("");
        dialog.findViewById(R.id.ok).performClick();
        assertEquals("请输入联系人", ShadowToast.getTextOfLatestToast());
        ((EditText) dialog.findViewById(R.id.order_contact)).setText("王五");
        dialog.findViewById(R.id.ok).performClick();
        settle(screen);
        Call order = server.last("HotelOrderRequest");
        assertEquals("h1", order.param("hotel_id"));
        assertEquals("王五", order.param("contact"));
        // The order's start time is today's date, the same format DateUtils.getToday gives.
        assertEquals(DateUtils.getToday(), order.param("start_time"));
    }

    @Test
    public void anEnterpriseResourceNeedsItsTypeAndIsThenPublished() throws Exception {
        Activity screen = open(64, "发布资源");
        ((EditText) screen.findViewById(R.id.name_edit)).setText("共享实验室");
        ((EditText) screen.findViewById(R.id.summary_edit)).setText("可按天租用");
        ((EditText) screen.findViewById(R.id.contacts_edit)).setText("赵六");
        ((EditText) screen.findViewById(R.id.phone_edit)).setText("13700000000");
        screen.findViewById(R.id.submit_btn).performClick();
        settle(screen);
        // Every field is filled except the type, so nothing is saved.
        assertNull(server.last("EnterpriseResourcesSaveRequest"));
        screen.findViewById(R.id.type_text).performClick();
        AlertDialog types = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Picks list position 1 of the type dialog, which is sent as res_type "办公室".
        types.getListView().performItemClick(null, 1, 1);
        screen.findViewById(R.id.submit_btn).performClick();
        settle(screen);
        Call saved = server.last("EnterpriseResourcesSaveRequest");
        assertEquals("办公室", saved.param("res_type"));
        assertEquals("赵六", server.store().find("enterpriseResources", "res_name", "共享实验室").get("contacts").getAsString());
    }

    @Test
    public void resourceIntroductionIsTheOneTheEventNames() throws Exception {
        // Uses the tile overload so that a biz id and a type reach the launch; the detail request
        // must carry both.
        Activity screen = open(new WidgetEventMapper.WidgetEventBuilder(null).setItemCodeFromInt(803)
                .setTitle("资源介绍").setBizId2("v1").setType3("3"));
        Call asked = server.last("/mobile/parkresource/getResourceDetail");
        assertEquals("v1", asked.param("id"));
        assertEquals("3", asked.param("type"));
        assertTrue(AppLauncher.shows(root(screen), "羽毛球馆"));
    }
}
