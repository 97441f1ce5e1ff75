package cn.telvobex.feparks.function.rushbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The one-yuan lottery: buying shares of a goods (code 1501) and claiming a win, signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RushJobsTest extends SignedInJobs {

    @Test
    public void buyingSharesShowsTheGoodsPriceAndTheSharesToPay() throws Exception {
        Activity detail = openCode(1501, "g2");
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "¥50.00"));
        detail.findViewById(R.id.ok_btn).performClick();
        pump(1000);
        text(AppLauncher.root(detail), "一卡通支付").performClick();
        Activity pay = AppLauncher.runUntil(detail, YFTPayActivity.class, 5000);
        parkserver.Call order = server.last("OneYuanDuoBaoRequest");
        assertEquals("3", order.param("pay_type"));
        assertEquals("¥1.00", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
    }

    @Test
    public void aWinIsClaimedWithTheAskedInfoOnce() throws Exception {
        Activity lottery = openCode(15, null);
        text(AppLauncher.root(lottery), "我的奖品").performClick(); // the binding's myWinningButton
        Activity wins = AppLauncher.runUntil(lottery, OneYuanMyWinningListActivity.class, 5000);
        pump(1500);
        assertTrue(!AppLauncher.shows(AppLauncher.root(wins), "期号 2")); // another user's win is not listed
        ((cn.telvobex.feparks.databinding.OneYuanWinnerCardBaseBinding) row(AppLauncher.root(wins), "期号 1")).container.performClick();
        Activity claim = AppLauncher.runUntil(wins, OneYuanGoodsTakeAwardActivity.class, 5000);
        pump(1500);
        assertEquals("w2", server.last("MyWinningDetailRequest").param("wid"));

        claim.findViewById(R.id.exchange_btn).performClick();
        assertEquals("0", server.store().find("oneYuanWinners", "wid", "w2").get("has_exchange").getAsString());
        ((EditText) claim.findViewById(R.id.user_no_edit)).setText("A1024");
        claim.findViewById(R.id.exchange_btn).performClick();
        pump(1500);
        assertEquals("A1024", server.last("SaveExchangeInfoRequest").param("exchange_info"));
        assertTrue(claim.isFinishing());
        assertEquals("1", server.store().find("oneYuanWinners", "wid", "w2").get("has_exchange").getAsString());
    }
}
