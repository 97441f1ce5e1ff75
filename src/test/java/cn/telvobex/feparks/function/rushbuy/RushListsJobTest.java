package cn.telvobex.feparks.function.rushbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import cn.telvobex.feparks.R;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        assertNotNull(server.last("OneYuanGoodsListRequest"));
        assertEquals(2, rows(goods).size());
        assertNotNull(text(AppLauncher.root(goods), "蓝牙耳机"));
    }
}
