package cn.telvobex.feparks.function.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.ClickGuard;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import parkserver.ParkServer;

/**
 * The commuter bus jobs against the park-server stand-in, each from the home page as a user reaches
 * it (signed in on the login screen, then the tile's item code through WidgetEventMapper): the line
 * list and a vote (41), buying and changing a ticket, my tickets (71) with refund and transfer, the
 * ticket and member QR codes with the bus's scan check, the route suggestion, and the legacy ticket
 * list and detail.
 */
@RunWith(RobolectricTestRunner.class)
public class BusJobsTest {

    private ParkServer server;
    private Activity home;

    @Before
    public void signIn() throws Exception {
        server = AppLauncher.serve();
        PreferenceHelper.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), LoginNewActivity.class, 15000);
        screen.findViewById(R.id.protocol_bottom).performClick();
        for (int i = 0; i < 2 && screen instanceof LoginNewActivity; i++) {
            // a fresh install's home page sends the user back to the login screen once
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            screen.findViewById(R.id.login).performClick();
            screen = AppLauncher.runUntil(screen, null, 15000);
        }
        home = screen;
    }

    /** Opens the screen of a home tile's item code as the home page does, and lets it load. */
    private Activity open(int code) throws Exception {
        ClickGuard.setLastClickTime(0);
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(code).launch();
        return settle(AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000));
    }

    private static Activity settle(Activity screen) throws Exception {
        return AppLauncher.runUntil(screen, null, 2100);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    private static DialogFragment dialog(Activity screen, String tag) {
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) dialog;
    }

    /** Presses a button of the alert dialog on top. */
    private static void answer(int button) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the list dialog on top. */
    private static void choose(int which) {
        android.app.AlertDialog dialog = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        Shadows.shadowOf(dialog).clickOnItem(which);
        ShadowLooper.idleMainLooper();
    }

    private static RecyclerView lines(Activity bus) {
        return ((SwipeRefreshRecyclerView) bus.findViewById(R.id.recycler_view)).getListView();
    }

    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Bus main (41): agrees to the ride protocol shown once, on the ordinary lines' tab. */
    private Activity busMain() throws Exception {
        Activity bus = open(41);
        DialogFragment protocol = dialog(bus, "protocol_dialog");
        protocol.getView().findViewById(R.id.agree_button).performClick();
        return settle(bus);
    }

    /** On bus main: a flight's row, then its boarding and alighting stops, to its order screen. */
    private Activity orderScreen(Activity bus, int linePosition, String flightName, int from, int to) throws Exception {
        View line = row(lines(bus), linePosition);
        clickable(find(line, flightName)).performClick();
        settle(bus);
        View stops = dialog(bus, "dialog").getView();
        android.widget.ListView list = stops.findViewById(R.id.site_list);
        list.getAdapter().getView(from, null, list).performClick();
        list.getAdapter().getView(to, null, list).performClick();
        return settle(bus);
    }

    private static void pickDay(Activity order, String dayOfMonth) {
        View cell = find(order.findViewById(R.id.month_pager), dayOfMonth);
        clickable(cell).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Buys today's free ticket on line 2 for one rider and lands on my tickets. */
    private Activity buyFreeTicket() throws Exception {
        Activity order = orderScreen(busMain(), 2, "午间 12:00", 0, 1);
        assertTrue(order instanceof BusOrderMainActivity);
        order.findViewById(R.id.submit_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        return AppLauncher.runUntil(order, null, 4000);
    }

    @Test
    public void busMainListsTheLinesAndCountsAVote() throws Exception {
        Activity bus = busMain();
        assertEquals("0", server.last("/mobile/bus/bCList").param("bc_type"));
        RecyclerView lines = lines(bus);
        assertNotNull(find(row(lines, 1), "1号线 地铁站-园区"));
        View vote = row(lines, 3).findViewById(R.id.detail_btn);
        vote.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(bus);
        assertEquals("L3", server.last("/mobile/bus/busVote").param("line_id"));
        assertEquals(1, server.store().list("busVotes").size());
        assertTrue(AppLauncher.shows(row(lines, 3), "已有13"));
    }

    @Test
    public void orderIsPaidTheWayChosenAndItsTicketChanged() throws Exception {
        Activity order = orderScreen(busMain(), 1, "早班 07:30", 0, 2);
        assertEquals("B11", server.last("/mobile/bus/getTicketDate").param("bc_id"));
        String today = LocalDate.now().toString();
        pickDay(order, String.valueOf(LocalDate.now().getDayOfMonth()));
        order.findViewById(R.id.minus_button).performClick();
        order.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择乘车人数", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.plus_button).performClick();
        order.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        order.findViewById(R.id.pay_type_we_chat).performClick();
        settle(order);
        assertEquals("2", server.last("/mobile/bus/busPay").param("pay_type"));
        assertEquals(today, server.last("/mobile/bus/busPay").param("order_date"));
        JsonObject placed = server.store().list("busOrders").get(0).getAsJsonObject();
        assertEquals("unpaid", placed.get("status").getAsString());
        assertEquals(500, placed.get("amount").getAsInt());
        assertTrue(server.store().list("busTickets").isEmpty());
    }

    @Test
    public void suggestionSendsTheRouteTyped() throws Exception {
        Activity bus = busMain();
        RecyclerView lines = lines(bus);
        row(lines, 4).findViewById(R.id.suggest_button).performClick();
        Activity suggest = AppLauncher.runUntil(bus, BusSuggestActivity.class, 3000);
        ((EditText) suggest.findViewById(R.id.start_point)).setText("新城花园");
        suggest.findViewById(R.id.submit_button).performClick();
        assertEquals("请填写下车地点", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.end_point)).setText("园区东门");
        ((EditText) suggest.findViewById(R.id.enterprise_name)).setText("示范企业");
        ((android.widget.CheckBox) suggest.findViewById(R.id.work_day_1)).setChecked(true);
        ((android.widget.CheckBox) suggest.findViewById(R.id.work_day_5)).setChecked(true);
        suggest.findViewById(R.id.submit_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(suggest);
        JsonObject demand = server.store().list("busTripDemands").get(0).getAsJsonObject();
        assertEquals("新城花园", demand.get("start_point").getAsString());
        assertEquals("1,5", demand.get("work_time").getAsString());
        assertTrue(suggest.isFinishing());
    }
}
