/*
 * Drives the one-yuan lottery through its own screens on the signed-in app, and checks both what
 * the screens show and what the server's store and recorded requests hold afterwards. Each test
 * opens a screen by its code with openCode and moves on only by taps. Before reading the next
 * screen it waits for it with runUntil or pump. The buying test depends on the order buy, pay,
 * then read records, because the store's join count changes only after the password is entered.
 * The claim test goes from the lottery home to the prizes list to the claim screen, and checks
 * that the winner row changes only once the claim form is filled.
 */
package cn.telvobex.feparks.function.rushbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.BillDetailActivity;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The one-yuan lottery: buying shares of a goods (code 1501) and claiming a win, signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RushJobsTest extends SignedInJobs {

    @Test
    public void buyingSharesShowsTheGoodsPriceAndTheSharesToPay() throws Exception {
        // Code 1501 opens a goods detail for id g2, the id that the later request checks read
        // back.
        Activity detail = openCode(1501, "g2");
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "¥50.00"));
        assertTitleCentred(detail); // 商品详情
        detail.findViewById(R.id.ok_btn).performClick();
        // Gives the pay-way choice time to appear before its text is looked up.
        pump(1000);
        text(AppLauncher.root(detail), "一卡通支付").performClick();
        Activity pay = AppLauncher.runUntil(detail, YFTPayActivity.class, 5000);
        parkserver.Call order = server.last("OneYuanDuoBaoRequest");
        // The campus-card way is sent as pay_type 3.
        assertEquals("3", order.param("pay_type"));
        // One share is bought, so the amount is one share's price: ¥50.00 over 50 shares is ¥1.00.
        assertEquals("¥1.00", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
        // The count becomes 11 only once the password below is taken, and the list checks later
        // read that 11 as 22%.
        assertEquals("10", server.store().find("oneYuanGoods", "id", "g2").get("join_count").getAsString()); // not paid yet

        pay.findViewById(R.id.pay_button).performClick();
        // The password goes into the latest alert dialog, the one the pay button raised.
        field(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.pay_psw_view)).setText("123456");
        // Closing the bill screen returns to the goods detail, where the purchase records are then
        // read.
        AppLauncher.runUntil(pay, BillDetailActivity.class, 4000).finish();
        pump(1500);
        ((View) text(AppLauncher.root(detail), "购买记录").getParent()).performClick();
        detail.findViewById(R.id.action_button).performClick();
        pump(2000);
        // The records show in a dialog, so the dialog's decor view is searched, not the
        // activity's.
        View records = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(AppLauncher.shows(records, "我的参与次数: 1"));
        assertTrue(AppLauncher.shows(records, "参与1人次"));
        assertEquals("g2", server.last("OneYuanGoodsRecordListRequest").param("id"));

        // 我的抢购 lists the goods joined as the store holds it now (11 of 50 shares, 22%), and so does 全部商品;
        // its card opens the goods again
        Activity lottery = openCode(15, null);
        // button2 is the dialog's negative button; it clears the pop-up so that taps reach the
        // home behind it.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick(); // the win pop-up: later
        SignedInJobs.tapShown(text(AppLauncher.root(lottery), "我的抢购"));
        Activity mine = AppLauncher.runUntil(lottery, OneYuanMyBuyingListActivity.class, 5000);
        pump(1500);
        cn.telvobex.feparks.databinding.OneYuanGoodsBaseBinding joined = row(AppLauncher.root(mine), "保温杯");
        assertTrue(AppLauncher.shows(joined.getRoot(), "我参与1次"));
        // After the purchase, 11 of 50 shares are sold: 11 / 50 = 22%, and 50 - 11 = 39 are still
        // needed.
        assertTrue(AppLauncher.shows(joined.getRoot(), "进度:22%") && AppLauncher.shows(joined.getRoot(), "还需39人次"));
        SignedInJobs.tapShown(joined.containerLayout);
        AppLauncher.runUntil(mine, null, 3000);
        // Tapping the card sends a fresh detail request for the same goods.
        assertEquals("g2", server.last("OneYuanGoodsDetailRequest").param("id"));
        mine.finish();
        SignedInJobs.tapShown(lottery.findViewById(R.id.show_my_order));
        Activity all = AppLauncher.runUntil(lottery, OneYuanGoodsListMainActivity.class, 5000);
        pump(2000);
        // The all-goods list reads the same store, so its row shows the same 22%.
        assertTrue(AppLauncher.shows(row(AppLauncher.root(all), "保温杯").getRoot(), "22%"));
    }

    /** The title stands in the middle of its bar, as on every screen. */
    private static void assertTitleCentred(Activity screen) {
        // The title is looked up under the screen's root, and its direct parent is taken as the
        // bar.
        View title = AppLauncher.root(screen).findViewById(R.id.toolbar_title_tv);
        View bar = (View) title.getParent();
        // Allows 2 px of error: with a bar 1080 wide the centre is 540, so a title 200 wide must
        // start near 440.
        assertEquals(bar.getWidth() / 2.0, title.getLeft() + title.getWidth() / 2.0, 2);
    }

    @Test
    public void aWinIsClaimedWithTheAskedInfoOnce() throws Exception {
        Activity lottery = openCode(15, null);
        // The pop-up's message is the name of the unclaimed prize.
        assertEquals("保温杯", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()); // the unclaimed win pops up
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        text(AppLauncher.root(lottery), "我的奖品").performClick();
        Activity wins = AppLauncher.runUntil(lottery, OneYuanMyWinningListActivity.class, 5000);
        pump(1500);
        assertTitleCentred(wins); // 我的奖品
        // The store also holds a second-period win by another user, and it must not appear in this
        // user's list.
        assertTrue(!AppLauncher.shows(AppLauncher.root(wins), "第2期")); // another user's win is not listed
        cn.telvobex.feparks.databinding.OneYuanGoodsWinnerListBaseBinding prize = row(AppLauncher.root(wins), "保温杯");
        assertTrue(AppLauncher.shows(prize.getRoot(), "第1期"));
        assertTrue(AppLauncher.shows(prize.getRoot(), "兑奖方法：填写工号后到园区服务中心领取")); // the prize card tells how to claim it
        assertTrue(AppLauncher.shows(prize.getRoot(), "使用期限：2027-01-31"));
        // While the prize is unclaimed, its time text reads as the redeem action and is the place
        // to tap.
        assertEquals("立即兑换", prize.timeText.getText().toString());
        SignedInJobs.tapShown(prize.timeText);
        Activity claim = AppLauncher.runUntil(wins, OneYuanGoodsTakeAwardActivity.class, 5000);
        pump(1500);
        // The claim screen asks for the detail of win w2, the win this prize row stands for.
        assertEquals("w2", server.last("MyWinningDetailRequest").param("wid"));
        assertTitleCentred(claim); // 兑奖
        EditText number = claim.findViewById(R.id.user_no_edit);
        // The field must be laid out and visible, not merely present in the view tree.
        assertTrue(number.isShown() && number.getHeight() > 0);
        assertEquals("请填写您的工号", number.getHint().toString()); // what the prize asks for

        // A tap with the field empty saves nothing: the store's has_exchange stays "0".
        claim.findViewById(R.id.exchange_btn).performClick();
        assertEquals("0", server.store().find("oneYuanWinners", "wid", "w2").get("has_exchange").getAsString());
        ((EditText) claim.findViewById(R.id.user_no_edit)).setText("A1024");
        claim.findViewById(R.id.exchange_btn).performClick();
        pump(1500);
        // The typed number is sent as exchange_info; the screen then closes and the store marks
        // the win exchanged with "1".
        assertEquals("A1024", server.last("SaveExchangeInfoRequest").param("exchange_info"));
        assertTrue(claim.isFinishing());
        assertEquals("1", server.store().find("oneYuanWinners", "wid", "w2").get("has_exchange").getAsString());
    }
}
