/*
 * Checks the lottery's list screens, opened from its home (code 15) or from a goods detail (code
 * 1501): the all-goods list, the title bars and their back buttons, the past-periods tab, and the
 * latest and upcoming draw lists. Each test reads what the screen shows after pump or pumpUntil,
 * and ties it to the request the server recorded, matched by request name and parameter. Where the
 * home's unclaimed-win pop-up would stay on top, it is first answered with its later button.
 */
package cn.telvobex.feparks.function.rushbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** rush.orphans: the lottery's goods list, opened from the rush-buy home's all-goods button. */
@RunWith(RobolectricTestRunner.class)
public class RushListsJobTest extends SignedInJobs {

    @Test
    public void allGoodsListTheLotterysGoods() throws Exception {
        Activity lottery = openCode(15, null);
        android.view.View allGoods = lottery.findViewById(R.id.show_my_order); // the binding's goodsListButton
        assertNotNull(text(allGoods, "全部商品"));
        allGoods.performClick();
        Activity goods = AppLauncher.runUntil(lottery, OneYuanGoodsListMainActivity.class, 5000);
        pump(2000);
        // The list screen must have asked the server for the goods before its rows are counted.
        assertNotNull(server.last("OneYuanGoodsListRequest"));
        // Three rows are expected in the all-goods list.
        assertEquals(3, rows(goods).size());
        assertNotNull(text(AppLauncher.root(goods), "蓝牙耳机"));
    }

    /** rush.bars: the lottery home (15) and 全部商品 each show their title in a bar whose back closes the screen. */
    @Test
    public void lotteryHomeAndAllGoodsHaveATitleAndABack() throws Exception {
        Activity lottery = openCode(15, null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // the win pop-up: later
        View bar = AppLauncher.root(lottery).findViewById(R.id.toolbar);
        // The title must be laid out with a real size, not only found in the bar.
        assertTrue(shownWithSize(text(bar, "一元夺宝")));
        SignedInJobs.tapShown(lottery.findViewById(R.id.show_my_order));
        Activity goods = AppLauncher.runUntil(lottery, OneYuanGoodsListMainActivity.class, 5000);
        pump(1500);
        View goodsBar = AppLauncher.root(goods).findViewById(R.id.toolbar);
        assertTrue(shownWithSize(text(goodsBar, "全部商品")));
        // The goods bar's back closes only the goods screen; the home is closed by its own bar's
        // back afterwards.
        SignedInJobs.tapShown(back(goodsBar));
        assertTrue(goods.isFinishing());
        SignedInJobs.tapShown(back(bar));
        assertTrue(lottery.isFinishing());
    }

    private static boolean shownWithSize(View view) {
        // A null view, which means the text was not found, fails the check instead of throwing.
        return view != null && view.isShown() && view.getWidth() > 0 && view.getHeight() > 0;
    }

    /** rush.goods: 往期揭晓 reads each drawn period of the goods as a winner's card: period, winner, shares, draw time. */
    @Test
    public void pastPeriodsReadAsWinners() throws Exception {
        Activity detail = openCode(1501, "g2");
        View pastTab = (View) text(AppLauncher.root(detail), "往期揭晓").getParent();
        SignedInJobs.tapShown(pastTab);
        // The past periods load after the tab tap; pumpUntil keeps the app running until the first
        // period's card text shows, and the assert fails if it never does.
        assertTrue(pumpUntil(detail, () -> AppLauncher.shows(detail.getWindow().getDecorView(), "期号 1")));
        assertEquals("g2", server.last("OneYuanGoodsPastListRequest").param("id"));
        cn.telvobex.feparks.databinding.OneYuanWinnerCardBaseBinding past = row(AppLauncher.root(detail), "期号 1");
        assertTrue(past.cardView.isShown() && past.cardView.getHeight() > 0);
        assertTrue(AppLauncher.shows(past.cardView, "园区用户"));
        assertTrue(AppLauncher.shows(past.cardView, "揭晓时间：2026-12-10 20:00"));
        // A past-period card carries no claim method; only the user's own prize card has one.
        assertFalse(AppLauncher.shows(past.cardView, "兑奖方法"));
    }

    /** rush.home: 最新揭晓 lists the drawn periods, 即将揭晓 the sold-out goods awaiting their draw. */
    @Test
    public void latestAndUpcomingListTheirOwnGoods() throws Exception {
        Activity lottery = openCode(15, null);
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // the win pop-up: later
        ((View) text(AppLauncher.root(lottery), "最新揭晓").getParent()).performClick();
        Activity latest = AppLauncher.runUntil(lottery, OneYuanWinningListActivity.class, 5000);
        pump(1500);
        // Type 1 asks for drawn periods. Both lists open the same activity class, so they are told
        // apart by the goods they show.
        assertEquals("1", server.last("OneYuanWinningListRequest").param("type"));
        assertTrue(AppLauncher.shows(AppLauncher.root(latest), "保温杯"));
        assertFalse(AppLauncher.shows(AppLauncher.root(latest), "充电宝"));
        latest.finish();
        text(AppLauncher.root(lottery), "即将揭晓").performClick();
        Activity upcoming = AppLauncher.runUntil(lottery, OneYuanWinningListActivity.class, 5000);
        pump(1500);
        // The thermos has been drawn, while the power bank is sold out but not yet drawn, so each
        // appears in exactly one list.
        assertTrue(AppLauncher.shows(AppLauncher.root(upcoming), "充电宝"));
        assertFalse(AppLauncher.shows(AppLauncher.root(upcoming), "保温杯"));
    }
}
