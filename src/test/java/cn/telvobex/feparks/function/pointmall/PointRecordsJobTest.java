/*
 * Drives the points mall through its screens as a signed-in user and checks both what the screens
 * show and what the ParkServer recorded or stored. The first test taps the header's sign-in, opens
 * the records list and expects the +5 entry. The second test goes from a goods row to its detail
 * and then to the exchange form. It tries two cups, then one, and checks the points and stock that
 * are left. Both tests start from openCode(19, null) and wait with pump or AppLauncher.runUntil,
 * so each step sees the answers to the step before.
 */
package cn.telvobex.feparks.function.pointmall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PointGoodsBaseBinding2;
import cn.telvobex.feparks.databinding.PointHomeBaseBinding;
import cn.telvobex.feparks.databinding.PointOrderBinding;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The points mall (code 19): a day's sign-in shows in the user's points records; a goods is
 * exchanged for the user's points, no more than they have. Signed in on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PointRecordsJobTest extends SignedInJobs {

    @Test
    public void aSignInShowsInThePointsRecords() throws Exception {
        Activity mall = openCode(19, null);
        mall.findViewById(R.id.check_in_tv).performClick();
        // Gives the sign-in call time to answer before the records are opened, so the list can
        // already hold the new entry.
        pump(2500);
        PointHomeBaseBinding header = DataBindingUtil.findBinding(mall.findViewById(R.id.check_in_tv));
        header.recordButton.performClick();
        Activity records = AppLauncher.runUntil(mall, RecordListActivity.class, 5000);
        pump(1500);
        // The records screen must have asked integralRecordList, and the row it shows must be the
        // sign-in just made.
        assertNotNull(server.last("/mobilev2/integral/integralRecordList"));
        assertTrue(AppLauncher.shows(AppLauncher.root(records), "签到 +5"));
    }

    @Test
    public void aGoodsIsExchangedForTheUsersPoints() throws Exception {
        Activity mall = openCode(19, null);
        // The user starts with 300 points, and every later figure in this test follows from it.
        assertEquals("300", ((TextView) mall.findViewById(R.id.point_tip)).getText().toString());
        ((PointGoodsBaseBinding2) row(AppLauncher.root(mall), "园区定制水杯")).container.performClick();
        Activity detail = AppLauncher.runUntil(mall, GoodsDetailActivity.class, 5000);
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(mall); // under the goods' screens, as Android pauses it
        pump(1500);
        detail.findViewById(R.id.ok_btn).performClick();
        Activity form = AppLauncher.runUntil(detail, IntegralExchangeActivity.class, 5000);
        PointOrderBinding order = DataBindingUtil.findBinding(form.findViewById(R.id.bottom_btn));
        assertTrue(AppLauncher.shows(AppLauncher.root(form), "当前可用积分300分")); // the user's points, not the goods' price

        // Two cups cost 400 points; the user has 300.
        text(order.countLayout, "+").performClick();
        // One tap on + makes the count 2 and the total 400, so one cup costs 200.
        assertTrue(AppLauncher.shows(AppLauncher.root(form), "400"));
        order.bottomButton.performClick();
        pump(1500);
        // 400 is more than the 300 held, so the form shows 积分不足 and stays open for the order to be
        // changed.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Back to one cup at 200 points, which is within the 300 held.
        text(order.countLayout, "-").performClick();
        order.descEdit.setText("前台自取");
        order.bottomButton.performClick();
        pump(1500);
        assertEquals("前台自取", server.last("/mobilev2/integral/integralExchange").param("mark_desc"));
        // 300 − 200 leaves 100 on the account of demo, and the stock of pg1 drops by one to 11.
        assertEquals("100", server.store().find("pointAccounts", "username", "demo").get("integral").getAsString());
        assertEquals("11", server.store().find("pointGoods", "id", "pg1").get("stock_num").getAsString());
        // A successful exchange closes both the form and the detail beneath it.
        assertTrue(form.isFinishing());
        assertTrue(detail.isFinishing());
        // Back on the mall, which Android resumes: its header shows the points left.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mall);
        // pumpUntil waits for the header to change, not for a fixed time, because the header only
        // updates after the resume.
        assertTrue(pumpUntil(mall, () -> "100".equals(((TextView) mall.findViewById(R.id.point_tip)).getText().toString())));

        // The goods again: the form shows what is left.
        View cup = ((PointGoodsBaseBinding2) row(AppLauncher.root(mall), "园区定制水杯")).container;
        SignedInJobs.tapShown(cup);
        detail = AppLauncher.runUntil(mall, GoodsDetailActivity.class, 5000);
        pump(1500);
        detail.findViewById(R.id.ok_btn).performClick();
        form = AppLauncher.runUntil(detail, IntegralExchangeActivity.class, 5000);
        // The form reads the account again, so it now shows 100, not the 300 it showed before.
        assertTrue(AppLauncher.shows(AppLauncher.root(form), "当前可用积分100分"));
    }
}
