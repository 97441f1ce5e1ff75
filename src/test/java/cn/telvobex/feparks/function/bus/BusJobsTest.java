/*
 * Drives the bus screens end to end under Robolectric against a local ParkServer. Each test starts
 * from the signed-in home screen, opens a screen by item code, and taps through views, dialogs and
 * dialog fragments. It then checks what the screen shows, along with the requests and records the
 * server kept. A background thread advances Robolectric's clock while tests run. Helpers let the
 * looper settle, find views by text, climb to a clickable parent, force list rows to lay out,
 * answer the latest dialog, and feed a scanner result back. Setup order matters: the clock starts
 * before serving and login, and it is stopped after each test.
 */
package cn.telvobex.feparks.function.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import cn.telvobex.support.view.swiperefresh.SwipeRefreshRecyclerView;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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

    /**
     * Answers the app's requests. last(path) gives the latest request sent to a path, and store()
     * gives the records it keeps.
     */
    private ParkServer server;
    /**
     * The screen reached after login; open() launches every tile from it.
     */
    private Activity home;
    /**
     * Moves Robolectric's clock forward in the background; it is interrupted and joined after each
     * test.
     */
    private Thread clock;

    /**
     * Interrupting wakes the thread from its sleep so its loop returns, and joining waits for
     * that, so no clock advance runs into the next test.
     */
    @After
    public void stopTheClock() throws Exception {
        clock.interrupt();
        clock.join();
    }

    /**
     * Starts the clock, serves the app, reaches the login screen and taps the protocol view, then
     * logs in; home is whatever screen the loop ends on.
     */
    @Before
    public void signIn() throws Exception {
        // time passes while the main looper runs, as on a phone: a list's pull-to-refresh
        // scroller re-posts itself until its duration has gone by
        clock = new Thread(() -> {
            while (true) {
                // Each pass moves the clock 16 ms and then sleeps 16 ms, so test time tracks wall
                // time at about one frame per step.
                org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(16));
                try {
                    Thread.sleep(16);
                } catch (InterruptedException e) {
                    // The interrupt from stopTheClock arrives here, during or before the sleep,
                    // and ends the thread.
                    return;
                }
            }
        });
        // A daemon thread never keeps the JVM running on its own.
        clock.setDaemon(true);
        clock.start();
        // The server is up before the first screen starts, so requests from launch on reach it.
        server = AppLauncher.serve();
        Activity screen = AppLauncher.startToLogin();
        screen.findViewById(R.id.protocol_bottom).performClick();
        // Logs in at most twice, and only while the current screen is still the login screen; a
        // successful first pass leaves the loop at once.
        for (int i = 0; i < 2 && screen instanceof LoginNewActivity; i++) {
            // a fresh install's home page sends the user back to the login screen once
            ((EditText) screen.findViewById(R.id.et_phone)).setText("13800000001");
            ((EditText) screen.findViewById(R.id.et_password)).setText("demo1234");
            screen.findViewById(R.id.login).performClick();
            // Login is given up to 15 s, far longer than the 2.1 s of settle(), for its round
            // trips.
            screen = AppLauncher.runUntil(screen, null, 15000);
        }
        home = screen;
    }

    /** Opens the screen of a home tile's item code as the home page does, and lets it load. */
    private Activity open(int code) throws Exception {
        // Zeroes ClickGuard's last click time before launching, so an open that comes right after
        // another tap is not held back by it.
        ClickGuard.setLastClickTime(0);
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(code).launch();
        // Waits up to 5 s for the ParticularIntentActivity the item code leads to, then lets it
        // load.
        return settle(AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000));
    }

    /**
     * Runs the looper for up to 2.1 s so the screen's first loads can answer; callers use the
     * activity returned.
     */
    private static Activity settle(Activity screen) throws Exception {
        return AppLauncher.runUntil(screen, null, 2100);
    }

    /**
     * A depth-first search for the first TextView whose whole text equals the string; partial
     * matches don't count. It returns null when nothing matches, and also when view itself is
     * null, since null is no TextView or ViewGroup.
     */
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

    /**
     * Climbs from a view found by text to the nearest ancestor with a click listener, which may be
     * the view itself.
     */
    private static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /**
     * Looks up a dialog fragment by tag in the support fragment manager. The screen must be a
     * FragmentActivity, and an unknown tag gives null.
     */
    private static DialogFragment dialog(Activity screen, String tag) {
        Fragment dialog = ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        return (DialogFragment) dialog;
    }

    /** Presses a button of the alert dialog on top. */
    private static void answer(int button) {
        // Takes the latest dialog shown and handles both the support and the framework AlertDialog
        // classes.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog) {
            ((android.support.v7.app.AlertDialog) dialog).getButton(button).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(button).performClick();
        }
        // Idling runs what the button's handler posted before the caller goes on.
        ShadowLooper.idleMainLooper();
    }

    /** Picks an item of the list dialog on top. */
    private static void choose(int which) {
        // Builds the adapter's view for that position and passes the position as both position and
        // id to the list's item click.
        android.widget.ListView items = ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        items.performItemClick(items.getAdapter().getView(which, null, items), which, which);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Unwraps the refresh view to the RecyclerView it holds.
     */
    private static RecyclerView lines(Activity bus) {
        return ((SwipeRefreshRecyclerView) bus.findViewById(R.id.recycler_view)).getListView();
    }

    /**
     * After the scroll, a measure and layout pass at a fixed 1080 by 4000 px makes the layout
     * manager place rows, so findViewByPosition can return the one asked for. The tests use
     * position 1 for the first data row.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Bus main (41 or 901): agrees to the ride protocol shown once, on the ordinary lines' tab. */
    private Activity busMain(int code) throws Exception {
        Activity bus = open(code);
        DialogFragment protocol = dialog(bus, "protocol_dialog");
        protocol.getView().findViewById(R.id.agree_button).performClick();
        return settle(bus);
    }

    /** On bus main: a flight's row, then its boarding and alighting stops, to its order screen. */
    private Activity orderScreen(Activity bus, int linePosition, String flightName, int from, int to) throws Exception {
        View line = row(lines(bus), linePosition);
        // The flight is found by its label text inside the line's row, and the tap goes to its
        // clickable parent.
        clickable(find(line, flightName)).performClick();
        settle(bus);
        // The stop list comes up in a dialog fragment tagged dialog. The first tap picks the
        // boarding stop and the second the alighting stop, on adapter views built outside the
        // list; for example, 0 then 2 picks the first and third stops.
        View stops = dialog(bus, "dialog").getView();
        android.widget.ListView list = stops.findViewById(R.id.site_list);
        list.getAdapter().getView(from, null, list).performClick();
        list.getAdapter().getView(to, null, list).performClick();
        return settle(bus);
    }

    /**
     * The day cell is found by its day-of-month text; for the 7th that is '7'. The first match
     * found depth-first in the month pager is tapped.
     */
    private static void pickDay(Activity order, String dayOfMonth) {
        View cell = find(order.findViewById(R.id.month_pager), dayOfMonth);
        clickable(cell).performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Buys today's free tickets on line 2 for riders from bus main (41, or 901 whose order first
     * registers the rider's health), confirms them, and lands on my tickets (71).
     */
    private Activity buyFreeTickets(int code, int riders) throws Exception {
        // Line row 2, the 12:00 flight, from the first stop to the second.
        Activity order = orderScreen(busMain(code), 2, "午间 12:00", 0, 1);
        // The count starts at one rider, so riders minus one taps on plus are needed. For 2 riders
        // that is one tap, and busVipPay then carries num 2.
        for (int i = 1; i < riders; i++) order.findViewById(R.id.plus_button).performClick();
        order.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        // Only 901 asks for health. OK is first pressed with nothing chosen, to check the warning
        // toast, then again with the no-symptom choice, and the register request must carry that
        // symptom.
        if (code == 901) {
            View health = dialog(order, "BusPerSymptomDialogFragment").getView();
            health.findViewById(R.id.ok_button).performClick();
            assertEquals("您还未选择!", ShadowToast.getTextOfLatestToast());
            ((android.widget.RadioButton) health.findViewById(R.id.symptom_none)).setChecked(true);
            health.findViewById(R.id.ok_button).performClick();
            settle(order);
            assertEquals("无异常", server.last("/mobile/bus/busRegister").param("symptom"));
        }
        // Confirms the order; the screen returned is the next ParticularIntentActivity reached
        // within 5 s, which the callers use as my tickets.
        answer(DialogInterface.BUTTON_POSITIVE);
        return AppLauncher.runUntil(order, ParticularIntentActivity.class, 5000);
    }

    private static RecyclerView ticketList(Activity tickets) throws Exception {
        // Lets the screen load, then lays out row 1, so the first ticket's view exists before
        // callers touch it.
        RecyclerView list = ((SwipeRefreshRecyclerView) settle(tickets).findViewById(R.id.recycler_view)).getListView();
        row(list, 1);
        return list;
    }

    /** Hands the bus scanner's reading (its device id) to the screen that opened the scanner. */
    private static Activity scan(Activity screen, String deviceId) throws Exception {
        // The scanner was started for a result; its intent is needed to deliver the reply below.
        Intent scanner = Shadows.shadowOf(screen).getNextStartedActivityForResult().intent;
        // Pops one more started activity off the application's queue, so later lookups of started
        // screens don't see the scanner.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Replies as the scanner would, with RESULT_OK and the device id in the 'result' extra,
        // then waits up to 4 s for the check result screen.
        Shadows.shadowOf(screen).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("result", deviceId));
        return AppLauncher.runUntil(screen, TicketCheckResultActivity.class, 4000);
    }

    @Test
    public void busMainListsTheLinesAndCountsAVote() throws Exception {
        Activity bus = busMain(41);
        // The ordinary lines' tab lists with bc_type 0; the member tab uses 1 in a later test.
        assertEquals("0", server.last("/mobile/bus/bCList").param("bc_type"));
        RecyclerView lines = lines(bus);
        assertNotNull(find(row(lines, 1), "1号线 地铁站-园区"));
        // Row 3's detail button casts the vote, which takes a confirm in a dialog.
        View vote = row(lines, 3).findViewById(R.id.detail_btn);
        vote.performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(bus);
        // The vote reaches the server for line L3 and is stored exactly once, and the row then
        // shows the count text.
        assertEquals("L3", server.last("/mobile/bus/busVote").param("line_id"));
        assertEquals(1, server.store().list("busVotes").size());
        assertTrue(AppLauncher.shows(row(lines, 3), "已有13"));
    }

    @Test
    public void orderIsPaidTheWayChosenAndItsTicketChanged() throws Exception {
        // Line row 1, the 07:30 flight, from the first stop to the third.
        Activity order = orderScreen(busMain(41), 1, "早班 07:30", 0, 2);
        // The date list for the flight is requested with its id, B11.
        assertEquals("B11", server.last("/mobile/bus/getTicketDate").param("bc_id"));
        String today = LocalDate.now().toString();
        pickDay(order, String.valueOf(LocalDate.now().getDayOfMonth()));
        // Taking the count from one down to zero and submitting must warn about the rider count,
        // so no order is sent with zero riders.
        order.findViewById(R.id.minus_button).performClick();
        order.findViewById(R.id.submit_button).performClick();
        assertEquals("请选择乘车人数", ShadowToast.getTextOfLatestToast());
        order.findViewById(R.id.plus_button).performClick();
        order.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        // Pay type 2 sends busPay with today's date, and the server keeps an order whose status is
        // unpaid.
        order.findViewById(R.id.pay_type_we_chat).performClick();
        settle(order);
        assertEquals("2", server.last("/mobile/bus/busPay").param("pay_type"));
        assertEquals(today, server.last("/mobile/bus/busPay").param("order_date"));
        JsonObject placed = server.store().list("busOrders").get(0).getAsJsonObject();
        assertEquals("unpaid", placed.get("status").getAsString());
        order.findViewById(R.id.submit_button).performClick();
        ShadowLooper.idleMainLooper();
        // Submitting again and choosing card opens the card payment screen for the same order.
        order.findViewById(R.id.pay_type_card).performClick();
        Activity card = AppLauncher.runUntil(order, cn.telvobex.feparks.function.pay.YFTPayActivity.class, 4000);
        // The screen shows ¥5.00 while the stored amount is 500, so amounts are kept in
        // hundredths: 500 / 100 = 5.00.
        assertEquals("¥5.00", ((TextView) card.findViewById(R.id.amount_text)).getText().toString());
        assertEquals(500, placed.get("amount").getAsInt());
        // No ticket exists until the card payment goes through.
        assertTrue(server.store().list("busTickets").isEmpty());
        card.findViewById(R.id.pay_button).performClick();
        // Six digits go into the password view of the latest alert dialog through
        // SignedInJobs.field; the bill detail screen then marks the payment done.
        cn.telvobex.launch.SignedInJobs.field(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        AppLauncher.runUntil(card, cn.telvobex.feparks.function.pay.BillDetailActivity.class, 4000);
        Activity tickets = open(71);
        RecyclerView list = ticketList(tickets);
        // My tickets then lists exactly the one paid ticket.
        assertEquals(1, ((LoadMoreAdapter<?>) list.getAdapter()).getItems().size());
        // The ticket row's first action opens the order screen again, this time for a change.
        row(list, 1).findViewById(R.id.container).performClick();
        choose(0);
        Activity change = AppLauncher.runUntil(tickets, BusOrderMainActivity.class, 4000);
        settle(change);
        String tomorrow = LocalDate.now().plusDays(1).toString();
        pickDay(change, String.valueOf(LocalDate.now().plusDays(1).getDayOfMonth()));
        change.findViewById(R.id.submit_button).performClick();
        settle(change);
        // The change request carries tomorrow's date, and after the confirm the change is paid
        // with pay_type 0.
        assertEquals(tomorrow, server.last("/mobile/bus/getChangeTicketInfo").param("change_date"));
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(change);
        assertEquals("0", server.last("/mobile/bus/ticketChangesPay").param("pay_type"));
        // The stored ticket moves to tomorrow and carries is_change 1, and the change screen
        // closes.
        JsonObject changed = server.store().list("busTickets").get(0).getAsJsonObject();
        assertEquals(tomorrow, changed.get("order_date").getAsString());
        assertEquals("1", changed.get("is_change").getAsString());
        assertTrue(change.isFinishing());
    }

    @Test
    public void myTicketsListsRefundsAndTransfers() throws Exception {
        Activity tickets = buyFreeTickets(901, 2);
        assertEquals("2", server.last("/mobile/bus/busVipPay").param("num"));
        RecyclerView list = ticketList(tickets);
        // The ticket list is requested with type 0.
        assertEquals("0", server.last("/mobile/bus/busNewTicketList").param("type"));
        assertEquals(2, ((LoadMoreAdapter<?>) list.getAdapter()).getItems().size());

        // The row's first action opens the refund, and the second list picks the reason at index
        // 1. Index 0 is the reason the legacy detail test sends.
        row(list, 1).findViewById(R.id.container).performClick();
        choose(0);
        choose(1);
        // the list reloads with the one ticket left before its row is tapped again
        assertTrue(cn.telvobex.launch.SignedInJobs.pumpUntil(tickets, () -> ((LoadMoreAdapter<?>) list.getAdapter()).getItems().size() == 1));
        assertEquals("临时有事，无法乘坐", server.last("/mobile/bus/refundTicket").param("refund_reason"));
        assertEquals("退票成功", ShadowToast.getTextOfLatestToast());
        // Loaded again from the screen, the list still holds the single ticket left.
        assertEquals(1, ((LoadMoreAdapter<?>) ticketList(tickets).getAdapter()).getItems().size());

        row(list, 1).findViewById(R.id.container).performClick();
        // The row's second action opens the transfer dialog fragment.
        choose(1);
        View transfer = dialog(tickets, "dialogTransfer").getView();
        ((EditText) transfer.findViewById(R.id.input_text)).setText("13900000002");
        transfer.findViewById(R.id.ok_button).performClick();
        settle(tickets);
        // An unknown number gets a not-found toast; the dialog is looked up again by tag before
        // the second try.
        assertEquals("该用户不存在", ShadowToast.getTextOfLatestToast());
        transfer = dialog(tickets, "dialogTransfer").getView();
        ((EditText) transfer.findViewById(R.id.input_text)).setText("13800000003");
        transfer.findViewById(R.id.ok_button).performClick();
        settle(tickets);
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        // With no ticket left, the loading mask two levels above the list is shown.
        View emptyMask = ((View) ticketList(tickets).getParent().getParent()).findViewById(R.id.loading_mask_view);
        assertEquals(View.VISIBLE, emptyMask.getVisibility());
        // The second ticket bought, at index 1, now belongs to the number it went to.
        assertEquals("13800000003", server.store().list("busTickets").get(1).getAsJsonObject().get("username").getAsString());
    }

    /** The width of a drawn code's dark modules, in px. */
    private static int codeWidth(android.graphics.Bitmap code) {
        // left starts past the last column and right at -1. With no pure black pixel the result is
        // -1 - width + 1 = -width, which fails any positive check. Black from x 40 to 279 gives
        // 279 - 40 + 1 = 240.
        int left = code.getWidth(), right = -1;
        for (int y = 0; y < code.getHeight(); y++) {
            for (int x = 0; x < code.getWidth(); x++) {
                if (code.getPixel(x, y) == android.graphics.Color.BLACK) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        return right - left + 1;
    }

    @Test
    public void ticketAndMemberCodesPassTheBusScan() throws Exception {
        Activity tickets = buyFreeTickets(41, 1);
        clickable(find(row(ticketList(tickets), 1), "出示车票")).performClick();
        Activity qr = AppLauncher.runUntil(tickets, ShowTicketQRMainActivity.class, 3000);
        android.widget.ImageView code = qr.findViewById(R.id.qr_image);
        // Polls for up to 5 s, idling 100 ms at a time, until the image view has a drawable, since
        // the code can be drawn after the screen opens.
        for (long end = System.currentTimeMillis() + 5000; code.getDrawable() == null && System.currentTimeMillis() < end; ) AppLauncher.idle(100);
        assertTrue(codeWidth(((android.graphics.drawable.BitmapDrawable) code.getDrawable()).getBitmap()) >= 200); // wide enough to be scanned
        qr.findViewById(R.id.scan_view).performClick();
        // BUS-B11 is another flight's device, so the check refuses the ticket. BUS-B21 is the
        // flight bought on row 2, so it passes and sets the ticket's status to 1.
        Activity refused = scan(qr, "BUS-B11");
        assertTrue(AppLauncher.shows(refused.getWindow().getDecorView(), "非本班次车票"));
        qr.findViewById(R.id.scan_view).performClick();
        Activity passed = scan(qr, "BUS-B21");
        assertTrue(AppLauncher.shows(passed.getWindow().getDecorView(), "验票成功"));
        assertEquals("1", server.store().list("busTickets").get(0).getAsJsonObject().get("status").getAsString());

        Activity bus = busMain(41);
        ((android.support.design.widget.TabLayout) bus.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The second tab lists the member lines, requested with bc_type 1.
        assertTrue(cn.telvobex.launch.SignedInJobs.pumpUntil(bus, () -> AppLauncher.shows(bus.getWindow().getDecorView(), "企业专线 示范企业")));
        assertEquals("1", server.last("/mobile/bus/bCList").param("bc_type"));
        RecyclerView members = null;
        // The tab pages are child fragments of the fragment in R.id.fragment. The page that has a
        // view and whose PARAM_1 argument is '1' holds the member list; members stays null if none
        // matches.
        for (Fragment page : ((FragmentActivity) bus).getSupportFragmentManager().findFragmentById(R.id.fragment).getChildFragmentManager().getFragments()) {
            if (page instanceof BusMainFragment && page.getView() != null && ((BusMainFragment) page).getArguments().getString("PARAM_1").equals("1")) {
                members = ((SwipeRefreshRecyclerView) page.getView().findViewById(R.id.recycler_view)).getListView();
            }
        }
        View flight = row(members, 1);
        android.widget.ListView flights = flight.findViewById(R.id.flight_list_view);
        // The flight's first item comes from the list when a child is laid out, and otherwise from
        // its adapter.
        View icon = flights.getChildAt(0) != null ? flights.getChildAt(0) : flights.getAdapter().getView(0, null, flights);
        ((ViewGroup) ((ViewGroup) icon).getChildAt(0)).getChildAt(7).performClick();
        Activity member = settle(AppLauncher.runUntil(bus, ShowTicketQR4MemberActivity.class, 3000));
        // The member code screen asks the server to create a free code.
        assertNotNull(server.last("/mobile/bus/biz/createFreeQrcode"));
        member.findViewById(R.id.scan_button).performClick();
        Activity memberPassed = scan(member, "BUS-B41");
        assertTrue(AppLauncher.shows(memberPassed.getWindow().getDecorView(), "验票成功"));
    }

    @Test
    public void legacyOrderListAndTicketDetailRefund() throws Exception {
        buyFreeTickets(41, 2);
        // The legacy order list is built directly instead of being reached from home.
        Activity orders = settle(org.robolectric.Robolectric.buildActivity(MyTicketListActivity.class).setup().get());
        assertNotNull(server.last("/mobile/bus/busOrderList"));
        RecyclerView list = ((SwipeRefreshRecyclerView) orders.findViewById(R.id.recycler_view)).getListView();
        View order = row(list, 1);
        // The first order shows its stop, and the view-stops link asks for the line list of flight
        // B21.
        assertTrue(AppLauncher.shows(order, "园区南门"));
        clickable(find(order, "查看站点")).performClick();
        settle(orders);
        assertEquals("B21", server.last("/mobile/bus/bCLineList").param("bc_id"));

        // The ticket detail is also built directly and lists both tickets bought.
        Activity detail = settle(org.robolectric.Robolectric.buildActivity(TicketDetailActivity.class).setup().get());
        RecyclerView tickets = ((SwipeRefreshRecyclerView) detail.findViewById(R.id.ticket_list)).getListView();
        assertEquals(2, ((LoadMoreAdapter<?>) tickets.getAdapter()).getItems().size());
        // Toasts are cleared, so the next check sees only the refund warning.
        ShadowToast.reset();
        clickable(find(detail.getWindow().getDecorView(), "退票")).performClick();
        // Refunding with no ticket selected asks for a ticket and sends nothing.
        assertEquals("请选择车票", ShadowToast.getTextOfLatestToast());
        // With row 1 selected, refund reason 0 is sent. The first ticket's status becomes 3 and
        // the screen closes.
        row(tickets, 1).performClick();
        clickable(find(detail.getWindow().getDecorView(), "退票")).performClick();
        choose(0);
        settle(detail);
        assertEquals("手滑了~点错了", server.last("/mobile/bus/refundTicket").param("refund_reason"));
        assertEquals("3", server.store().list("busTickets").get(0).getAsJsonObject().get("status").getAsString());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void suggestionSendsTheRouteTyped() throws Exception {
        Activity bus = busMain(41);
        RecyclerView lines = lines(bus);
        // Row 4's suggest button opens the suggestion form.
        row(lines, 4).findViewById(R.id.suggest_button).performClick();
        Activity suggest = AppLauncher.runUntil(bus, BusSuggestActivity.class, 3000);
        ((EditText) suggest.findViewById(R.id.start_point)).setText("新城花园");
        suggest.findViewById(R.id.submit_button).performClick();
        // With only a start point filled in, submitting warns that the drop-off point is missing.
        assertEquals("请填写下车地点", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.end_point)).setText("园区东门");
        ((EditText) suggest.findViewById(R.id.enterprise_name)).setText("示范企业");
        ((android.widget.CheckBox) suggest.findViewById(R.id.work_day_1)).setChecked(true);
        ((android.widget.CheckBox) suggest.findViewById(R.id.work_day_5)).setChecked(true);
        // The checked work days 1 and 5 are sent joined by commas, as '1,5', and the demand is
        // stored after the confirm.
        suggest.findViewById(R.id.submit_button).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        settle(suggest);
        JsonObject demand = server.store().list("busTripDemands").get(0).getAsJsonObject();
        assertEquals("新城花园", demand.get("start_point").getAsString());
        assertEquals("1,5", demand.get("work_time").getAsString());
        assertTrue(suggest.isFinishing());
    }
}
