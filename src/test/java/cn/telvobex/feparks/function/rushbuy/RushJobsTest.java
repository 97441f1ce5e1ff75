package cn.telvobex.feparks.function.rushbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.find.TopicPeopleJobsTest;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper;
import cn.telvobex.feparks.function.pay.YFTPayActivity;
import cn.telvobex.launch.AppLauncher;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import parkserver.ParkServer;

/** The one-yuan lottery: buying shares of a goods (code 1501) and claiming a win, signed in on the login screen. */
@RunWith(RobolectricTestRunner.class)
public class RushJobsTest {

    private ParkServer server;
    private Activity home;

    @Before
    public void start() throws Exception {
        server = AppLauncher.serve();
        home = TopicPeopleJobsTest.signIn();
    }

    @Test
    public void buyingSharesShowsTheGoodsPriceAndTheSharesToPay() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(1501).setBizId2("g2").launch();
        Activity detail = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        TopicPeopleJobsTest.pump(2500);
        assertTrue(AppLauncher.shows(AppLauncher.root(detail), "¥50.00"));
        detail.findViewById(R.id.ok_btn).performClick();
        TopicPeopleJobsTest.pump(1000);
        TopicPeopleJobsTest.text(AppLauncher.root(detail), "一卡通支付").performClick();
        Activity pay = AppLauncher.runUntil(detail, YFTPayActivity.class, 5000);
        parkserver.Call order = server.last("OneYuanDuoBaoRequest");
        assertEquals("3", order.param("pay_type"));
        assertEquals("¥1.00", ((TextView) pay.findViewById(R.id.amount_text)).getText().toString());
    }

    @Test
    public void aWinIsClaimedWithTheAskedInfoOnce() throws Exception {
        new WidgetEventMapper.WidgetEventBuilder(home).setItemCodeFromInt(15).launch();
        Activity lottery = AppLauncher.runUntil(home, ParticularIntentActivity.class, 5000);
        TopicPeopleJobsTest.pump(1500);
        lottery.findViewById(R.id.more_notices_tv).performClick(); // the binding's myWinningButton
        Activity wins = AppLauncher.runUntil(lottery, OneYuanMyWinningListActivity.class, 5000);
        TopicPeopleJobsTest.pump(1500);
        ((cn.telvobex.feparks.databinding.OneYuanWinnerCardBaseBinding) TopicPeopleJobsTest.row(AppLauncher.root(wins), "期号 1")).container.performClick();
        Activity claim = AppLauncher.runUntil(wins, OneYuanGoodsTakeAwardActivity.class, 5000);
        TopicPeopleJobsTest.pump(1500);
        assertEquals("w2", server.last("MyWinningDetailRequest").param("wid"));

        claim.findViewById(R.id.exchange_btn).performClick();
        assertNull(server.last("SaveExchangeInfoRequest"));
        ((EditText) claim.findViewById(R.id.user_no_edit)).setText("A1024");
        claim.findViewById(R.id.exchange_btn).performClick();
        TopicPeopleJobsTest.pump(1500);
        assertEquals("A1024", server.last("SaveExchangeInfoRequest").param("exchange_info"));
        assertTrue(claim.isFinishing());
        assertEquals("1", server.store().find("oneYuanWinners", "wid", "w2").get("has_exchange").getAsString());
    }
}
