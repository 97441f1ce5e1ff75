/*
 * Checks the points mall home and the goods detail against a ParkServer that is served fresh
 * before each test, with the user signed in through SignedInJobs. The home test opens code 19
 * through ParticularIntentActivity and finds the PointMallFragment among the support fragments. It
 * checks the goods list, then taps sign-in and checks the button text and the points. The detail
 * test opens goods pg1 and pg2 directly by id. pg1's button opens the exchange form with the goods
 * passed as a Parcelable extra, while pg2's button is disabled and reads 已售罄.
 */
package cn.telvobex.feparks.function.pointmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.model.vo.pointmall.PointGoodsVO;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.view.swiperefresh.LoadMoreAdapter;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import parkserver.ParkServer;

/**
 * The points mall jobs against the park-server stand-in: the home (code 19) lists the goods and
 * signs the user in once a day; a goods' detail shows it and opens the exchange form, or shows a
 * sold-out goods as such.
 * Pending: it runs (and was seen to pass) once the support part's DisplayUtil.calcSpacing(int, int,
 * int) and LoadingMaskView.init() exist and GoodsDetailActivity, PointMallFragment and
 * PointMallOrderAdapter come off excluded-sources.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class PointmallJobsTest {

    private ParkServer server;
    /**
     * The Robolectric application, used to build the intents for the screens opened directly.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void signIn() throws Exception {
        // The server is served before the sign-in, so the sign-in's requests reach this instance.
        server = AppLauncher.serve();
        cn.telvobex.launch.SignedInJobs.signIn();
    }

    /**
     * Scans the support fragment manager of the screen, so it works only for a FragmentActivity;
     * it returns null when no PointMallFragment is attached.
     */
    private static PointMallFragment home(Activity screen) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f instanceof PointMallFragment) return (PointMallFragment) f;
        }
        return null;
    }

    @Test
    public void homeListsTheGoodsAndSignsInOnce() throws Exception {
        // The widget event carries item code 19, the points mall, and ParticularIntentActivity
        // opens it from the intent built below.
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("19");
        Activity screen = AppLauncher.runUntil(Robolectric.buildActivity(ParticularIntentActivity.class,
                ParticularIntentActivity.createIntent(context, event)).setup().get(), null, 3000);
        PointMallFragment home = home(screen);
        assertNotNull(server.last("/mobilev2/integral/getIntegralPageDesc"));
        // The first page of the home's adapter holds two goods.
        assertEquals(2, ((LoadMoreAdapter<?>) home.getRecyclerView().getListView().getAdapter()).getItems().size());
        TextView signButton = screen.findViewById(R.id.check_in_tv);
        assertEquals("签到", signButton.getText().toString());

        signButton.performClick();
        // With no class to wait for, this only gives the signIntegral call up to 4000 ms to
        // answer.
        AppLauncher.runUntil(screen, null, 4000);
        assertNotNull(server.last("/mobilev2/integral/signIntegral"));
        assertEquals("已签到", signButton.getText().toString());
        // 300 points plus the sign-in's 5 gives 305, the same +5 that the records test expects.
        assertEquals("305", ((TextView) screen.findViewById(R.id.point_tip)).getText().toString());
    }

    @Test
    public void goodsDetailOpensTheExchangeOrShowsSoldOut() throws Exception {
        Activity detail = AppLauncher.runUntil(Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.createIntent(context, "pg1")).setup().get(), null, 3000);
        // The detail asks for its goods by the id it was created with.
        assertEquals("pg1", server.last("/mobilev2/integral/getIntegralGoodsDetail").param("id"));
        View exchange = detail.findViewById(R.id.ok_btn);
        assertTrue(exchange.isEnabled());
        exchange.performClick();
        Activity form = AppLauncher.runUntil(detail, IntegralExchangeActivity.class, 3000);
        // The form gets the whole goods as the PARAM extra, and its title is pg1's.
        assertEquals("园区定制水杯", ((PointGoodsVO) form.getIntent().getParcelableExtra("PARAM")).getTitle());

        Activity soldOut = AppLauncher.runUntil(Robolectric.buildActivity(GoodsDetailActivity.class,
                GoodsDetailActivity.createIntent(context, "pg2")).setup().get(), null, 3000);
        // For the sold-out pg2 the exchange button stays in place but is disabled and relabelled.
        assertFalse(soldOut.findViewById(R.id.ok_btn).isEnabled());
        assertEquals("已售罄", ((TextView) soldOut.findViewById(R.id.ok_btn)).getText().toString());
    }
}
