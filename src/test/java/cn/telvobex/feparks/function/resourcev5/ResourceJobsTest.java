package cn.telvobex.feparks.function.resourcev5;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.model.vo.resourcev5.SiteTimeVO;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.utils.JsonUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parkserver.ParkServer;

import java.util.ArrayList;

/**
 * The resource jobs against the park-server stand-in: the bookable resources list (code 72), a
 * venue booking confirmed and sent, a resource's comments, the one-yuan lottery home (code 15) and
 * publishing an appeal (code 63). (My bookings, MyOrderListActivity, gets its order types, but each
 * tab's OrderListFragment sets its list colour from a hidden literal, Color.parseColor(""), so the
 * pager's first commit throws and shows no tabs; the next layout pass then reports "Fragment already added".)
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceJobsTest {

    private ParkServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        server = AppLauncher.serve();
        cn.telvobex.launch.SignedInJobs.signIn();
    }

    private Activity open(String itemCode) throws Exception {
        WidgetEvent event = new WidgetEvent();
        event.setItemCode(itemCode);
        Activity screen = Robolectric.buildActivity(ParticularIntentActivity.class,
                ParticularIntentActivity.createIntent(context, event)).setup().get();
        return AppLauncher.runUntil(screen, null, 3000);
    }

    /** The screen's views after a layout pass, so that lists have bound their rows. */
    private static View root(Activity activity) {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 5000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        return root;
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
    public void confirmingAVenueSlotSendsTheBookingWithTheContact() throws Exception {
        ArrayList<SiteTimeVO> slots = new ArrayList<>();
        slots.add(JsonUtils.fromJson("{\"id\":\"v1a\",\"name\":\"1号场\",\"startTime\":\"14:00\",\"endTime\":\"15:00\","
                + "\"price\":\"50\",\"isEnable\":\"0\",\"parentId\":\"v1\",\"parentName\":\"1号场\",\"num\":\"1\"}", SiteTimeVO.class));
        Intent intent = ConfirmOrderActivity.createIntentNeedCheck(context, "3", "v1", "2026-12-20", slots, false);
        Activity confirm = AppLauncher.runUntil(Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get(), null, 3000);
        assertNotNull(server.last("/mobile/parkresource/getPayMethodByType"));
        ((EditText) confirm.findViewById(R.id.people_name)).setText("张三");
        ((EditText) confirm.findViewById(R.id.people_phone)).setText("13800000001");
        confirm.findViewById(R.id.book_button).performClick();
        AppLauncher.runUntil(confirm, null, 3000);
        parkserver.Call booking = server.last("/mobile/parkresource/saveOrder");
        assertNotNull(booking);
        assertEquals("张三", booking.param("peopleName"));
        assertTrue(booking.param("sources").contains("14:00"));
        assertEquals(1, server.store().list("resourceOrders").size());
    }

    @Test
    public void commentsOfAResourceAreListed() throws Exception {
        Activity venue = Robolectric.buildActivity(Activity.class).setup().get();
        CommentsListActivity.start(venue, "3", "v1");
        Intent intent = org.robolectric.Shadows.shadowOf(venue).getNextStartedActivity();
        Activity comments = AppLauncher.runUntil(Robolectric.buildActivity(CommentsListActivity.class, intent).setup().get(), null, 3000);
        assertEquals("v1", server.last("/mobile/parkresource/viewComment").param("venues_id"));
        assertTrue(AppLauncher.shows(root(comments), "很方便"));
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
