package cn.telvobex.feparks.function.resourcev5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.BillDetailActivity;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The resource jobs against the park-server stand-in, each from the home page: the bookable resources
 * list (code 72), a meeting-room booking confirmed and sent (its slot then taken that day), an apartment's
 * nights booked and paid with the park card, a room's comments, the one-yuan lottery home (code 15) and
 * publishing an appeal (code 63). (My bookings, MyOrderListActivity, gets its order types, but each
 * tab's OrderListFragment sets its list colour from a hidden literal, Color.parseColor(""), so the
 * pager's first commit throws and shows no tabs; the next layout pass then reports "Fragment already added".)
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest extends SignedInJobs {

    private Activity open(String itemCode) throws Exception {
        return openCode(Integer.parseInt(itemCode), null);
    }

    /** The screen's views after a layout pass, so that lists have bound their rows. */
    private static View root(Activity activity) {
        return AppLauncher.root(activity);
    }

    /** Taps the shown view with this text (its nearest clickable parent) and follows what opens. */
    private static Activity tap(Activity screen, String shown) throws Exception {
        click(root(screen), shown);
        return AppLauncher.runUntil(screen, null, 4000);
    }

    private static void click(View within, String shown) {
        View view = find(within, shown);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
    }

    private static View find(View view, String shown) {
        if (!view.isShown()) return null;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().equals(shown)) return view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            View found = find(((android.view.ViewGroup) view).getChildAt(i), shown);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void resourcesListShowsTheBookableResources() throws Exception {
        Activity screen = open("72");
        assertNotNull("list requested", server.last("/mobile/parkresource/getResourceList"));
        cn.telvobex.support.component.RefreshListFragment list = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof ApartmentListFragment) list = (ApartmentListFragment) f;
        }
        java.util.List<?> rows = ((cn.telvobex.support.view.swiperefresh.LoadMoreAdapter<?>) list.getRecyclerView().getListView().getAdapter()).getItems();
        assertEquals(3, rows.size());
        assertEquals("羽毛球馆", ((cn.telvobex.feparks.model.vo.resourcev5.ResourceVO) rows.get(2)).getName());
    }

    @Test
    public void aMeetingRoomSlotIsBookedForTheContact() throws Exception {
        Activity room = tap(open("72"), "一号会议室");
        tap(tap(room, "09:00"), "10:00").findViewById(R.id.book_btn).performClick(); // two slots, side by side in the row
        Activity confirm = AppLauncher.runUntil(room, ConfirmOrderActivity.class, 4000);
        assertTrue(confirm.getClass().getName(), confirm instanceof ConfirmOrderActivity);
        assertNotNull(server.last("/mobile/parkresource/getPayMethodByType"));
        ((EditText) confirm.findViewById(R.id.people_name)).setText("张三");
        ((EditText) confirm.findViewById(R.id.people_phone)).setText("13800000001");
        confirm.findViewById(R.id.book_button).performClick();
        pump(2000); // the bookings screen it then opens stops on a hidden colour literal (as given), so it isn't followed
        parkserver.Call booking = server.last("/mobile/parkresource/saveOrder");
        assertEquals("张三", booking.param("peopleName"));
        assertTrue(booking.param("sources").contains("\"start_time\":\"09:00\""));
        assertTrue("both slots: 09:00 to 11:00", booking.param("sources").contains("\"end_time\":\"11:00\""));
        assertEquals("200", server.store().list("resourceOrders").get(0).getAsJsonObject().get("total_price").getAsString());
        assertTrue(confirm.isFinishing());
        // the room's list comes again with today's 09:00 taken: a tap on it books nothing; tomorrow's is free
        click(root(room), "09:00");
        assertFalse(room.findViewById(R.id.book_btn).isShown());
        click(root(room), "明天");
        pump(2000);
        click(root(room), "09:00");
        assertTrue(room.findViewById(R.id.book_btn).isShown());
    }

    @Test
    public void aSlotAndThenTheWholeRoomAreBookedAsOneRange() throws Exception {
        Activity room = tap(open("72"), "一号会议室");
        tap(room, "10:00");
        room.findViewById(R.id.meeting_check_btn).performClick(); // then the whole room
        room.findViewById(R.id.book_btn).performClick();
        Activity confirm = AppLauncher.runUntil(room, ConfirmOrderActivity.class, 4000);
        assertTrue(AppLauncher.shows(root(confirm), "09:00-11:00"));
    }

    @Test
    public void anApartmentsNightsArePaidWithTheParkCard() throws Exception {
        Activity apartment = tap(open("72"), "人才公寓");
        Activity detail = tap(apartment, "拎包入住");
        assertTrue(AppLauncher.shows(root(detail), "每周一次"));
        Activity calendar = tap(apartment, "共1天");
        java.util.Calendar next = java.util.Calendar.getInstance();
        next.add(java.util.Calendar.MONTH, 1);
        View month = (View) find(root(calendar), next.get(java.util.Calendar.YEAR) + "年" + (next.get(java.util.Calendar.MONTH) + 1) + "月").getParent();
        click(month, "10");
        click(month, "13");
        // Android hands the chosen stay (three nights) back to the apartment's screen
        Shadows.shadowOf(apartment).receiveResult(calendar.getIntent(), Shadows.shadowOf(calendar).getResultCode(), Shadows.shadowOf(calendar).getResultIntent());
        AppLauncher.runUntil(apartment, null, 2500);
        tap(apartment, "一室一厅");
        Activity confirm = tap(apartment, "预订");
        assertTrue(AppLauncher.shows(root(confirm), "¥6.00"));
        confirm.findViewById(R.id.confirm_button).performClick();
        AppLauncher.runUntil(confirm, null, 3000);
        confirm.findViewById(R.id.yft_pay_layout).performClick();
        confirm.findViewById(R.id.submit_button).performClick();
        Activity pay = AppLauncher.runUntil(confirm, YFTPayActivity.class, 3000);
        assertTrue(AppLauncher.shows(root(pay), "园区资源预订")); // the business's name, not its code
        pay.findViewById(R.id.pay_button).performClick();
        field(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        assertTrue(AppLauncher.runUntil(pay, BillDetailActivity.class, 3000) instanceof BillDetailActivity);
        com.google.gson.JsonObject booking = server.store().list("resourceOrders").get(0).getAsJsonObject();
        assertEquals("600", booking.get("total_price").getAsString());
        assertEquals("已支付", booking.get("status").getAsString()); // the pay service told the booking's notice address
        assertEquals("94.00", server.store().find("memberCards", "cardNo", "880000000001").get("balance").getAsString());
    }

    /** Opening one room type and then one with no rooms of its own: the latter keeps its book button. */
    @Test
    public void aRoomTypeWithNoRoomsKeepsItsBookButtonAfterAnotherIsOpened() throws Exception {
        server.store().add("apartmentRooms", com.google.gson.JsonParser.parseString(
                "{\"id\": \"r2\", \"name\": \"两室一厅\", \"price\": \"300\", \"images\": \"\", \"describe\": \"60平米\", \"parentid\": \"a1\"}"));
        Activity apartment = tap(open("72"), "人才公寓");
        tap(apartment, "一室一厅");
        tap(apartment, "两室一厅");
        View row = find(root(apartment), "两室一厅");
        while (row.getId() != R.id.wrap) row = (View) row.getParent();
        assertTrue(row.findViewById(R.id.top_book).isShown());
    }

    @Test
    public void commentsOfAResourceAreListed() throws Exception {
        Activity room = tap(open("72"), "一号会议室");
        ((View) room.findViewById(R.id.star).getParent()).performClick();
        Activity comments = AppLauncher.runUntil(room, CommentsListActivity.class, 4000);
        AppLauncher.runUntil(comments, null, 2500);
        assertEquals("m1", server.last("/mobile/parkresource/viewComment").param("venues_id"));
        assertTrue(AppLauncher.shows(root(comments), "很方便"));
        assertFalse(AppLauncher.shows(root(comments), "房间干净")); // the apartment's
    }

    @Test
    public void lotteryHomeShowsItsGoods() throws Exception {
        Activity home = open("15");
        assertNotNull("home requested", server.last("OneYuanHomePageRequest"));
        assertTrue(AppLauncher.shows(root(home), "蓝牙耳机"));
    }

    @Test
    public void anAppealNeedsTitleAndContentAndIsThenSent() throws Exception {
        Activity screen = open("63");
        EditText title = screen.findViewById(R.id.title_edit);
        EditText content = screen.findViewById(R.id.content_edit);
        content.setText("路灯坏了");
        screen.findViewById(R.id.submit_btn).performClick();
        AppLauncher.runUntil(screen, null, 2000);
        assertEquals(null, server.last("ResourcesAppealSaveRequest"));
        title.setText("报修");
        screen.findViewById(R.id.submit_btn).performClick();
        AppLauncher.runUntil(screen, null, 3000);
        assertEquals("报修", server.last("ResourcesAppealSaveRequest").param("title"));
        assertEquals(1, server.store().list("appeals").size());
    }
}
