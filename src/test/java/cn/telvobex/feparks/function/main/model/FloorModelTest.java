/*
 * Runs FloorModel against the park server that AppLauncher.serve starts, seeded with one
 * six-component page and a yft record whose isOpenPay switch each test sets. getData gives the
 * page with each component as its own widget type. getWidgetData then fills the widgets in place
 * through their own requests and emits the page, so the tests wait on both the emission and the
 * widget fields. With the switch off the pay card is dropped, and the cached copy from
 * getCacheFloorData matches that.
 */
package cn.telvobex.feparks.function.main.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.telvobex.feparks.function.main.base.DataVo;
import cn.telvobex.feparks.function.main.base.FloorDataVo;
import cn.telvobex.feparks.function.main.base.WidgetEmpty;
import cn.telvobex.feparks.function.main.base.WidgetEnterpriseOrder;
import cn.telvobex.feparks.function.main.base.WidgetNews;
import cn.telvobex.feparks.function.main.base.WidgetNotice;
import cn.telvobex.feparks.function.main.base.WidgetNoticeItem;
import cn.telvobex.feparks.function.main.base.WidgetPolymorphicCard;
import cn.telvobex.feparks.function.main.base.WidgetTabList;
import cn.telvobex.feparks.function.main.base.WidgetYqpay;
import cn.telvobex.launch.AppLauncher;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import parkserver.ParkServer;

/**
 * The floor page's data (job main.floorPage): FloorModel loads a page's components from the park
 * server as their own types, fills each card from its own request, and shows the pay card only
 * while the server's pay switch is on, also when the page is rebuilt from the cache.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorModelTest {

    /**
     * Component order fixes the indexes used below: 0 market card, 1 tab list, 2 news, 3
     * enterprise order, 4 notice, 5 pay card.
     */
    private static final String PAGE = "{\"pageId\":\"t1\",\"data\":{\"pageName\":\"首页\",\"components\":["
            + "{\"type\":\"polymorphicCard\",\"params\":{\"type\":{\"value\":\"home-appMarket\"}}},"
            + "{\"type\":\"tabList\",\"params\":{\"type\":{\"value\":\"life\"}}},"
            + "{\"type\":\"news\",\"params\":{}},{\"type\":\"enterpriseOrder\",\"params\":{}},"
            + "{\"type\":\"notice\",\"params\":{}},{\"type\":\"yqpay\",\"params\":{}}]}}";

    private static ParkServer serve(String isOpenPay) throws Exception {
        ParkServer server = AppLauncher.serve();
        server.store().add("floorPages", JsonParser.parseString(PAGE));
        JsonObject yft = server.store().object("yft");
        // "1" turns the pay card on and "0" turns it off; the card state and the balance stay
        // fixed.
        yft.addProperty("isOpenPay", isOpenPay);
        yft.addProperty("isOpenCard", "1");
        yft.addProperty("balance", "12.5");
        server.store().put("yft", yft);
        return server;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 200 rounds of idling the main looper and sleeping 20 ms, about 4 seconds, so
        // that work posted to the main thread runs. The assert fails if the condition never held.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void pageComponentsAreFilledByTheirOwnRequests() throws Exception {
        ParkServer server = serve("1");
        FloorModel model = new FloorModel();
        FloorDataVo page = model.getData("t1").blockingFirst();
        List<WidgetEmpty<?>> components = (List) page.getData().getComponents();
        WidgetPolymorphicCard market = (WidgetPolymorphicCard) components.get(0);
        WidgetTabList tabs = (WidgetTabList) components.get(1);
        WidgetEnterpriseOrder order = (WidgetEnterpriseOrder) components.get(3);

        // A one-slot array lets the subscriber lambda store the emitted page.
        FloorDataVo[] filled = new FloorDataVo[1];
        model.getWidgetData("t1", page).subscribe(data -> filled[0] = data);
        // The market, tab and order fields come from separate requests, so each is awaited besides
        // the emission.
        await(() -> filled[0] != null && market.getItemsMarket() != null && tabs.getItemsTab() != null
                && order.getTotalIntegral() != null);

        // The home-appMarket card sends the market request with type 1.
        assertEquals("1", server.last("ApplyMarketRequest").param("type"));
        assertEquals("缴费", market.getItemsMarket().get(0).getName());
        assertEquals("美食", ((DataVo) tabs.getItemsTab().get(0)).getTypeName());
        assertTrue(tabs.getRefresh());
        assertEquals("园区开放日", ((WidgetNews) components.get(2)).getItems().get(0).getTitle());
        assertEquals("320", order.getTotalIntegral());
        WidgetNoticeItem notice = ((WidgetNotice) components.get(4)).getItems().get(0);
        assertEquals("园区停电通知", notice.getTitle());
        assertFalse(notice.isRead());
        WidgetYqpay pay = (WidgetYqpay) components.get(5);
        assertTrue(pay.getParams().isKt());
        // The stored balance 12.5 comes back formatted as 12.50.
        assertEquals("12.50", pay.getParams().getBalance());
    }

    @Test
    public void payCardFollowsTheServersSwitchAlsoFromTheCache() throws Exception {
        serve("0");
        FloorModel model = new FloorModel();
        FloorDataVo page = model.getData("t1").blockingFirst();
        WidgetTabList tabs = (WidgetTabList) page.getData().getComponents().get(1);
        FloorDataVo[] filled = new FloorDataVo[1];
        model.getWidgetData("t1", page).subscribe(data -> filled[0] = data);
        await(() -> filled[0] != null && tabs.getItemsTab() != null);

        // Six page components minus the pay card leaves 5.
        assertEquals(5, filled[0].getData().getComponents().size());
        for (WidgetEmpty<?> widget : filled[0].getData().getComponents()) assertFalse(widget instanceof WidgetYqpay);
        // The cached page also holds 5, so the switch still applies when the page is rebuilt from
        // the cache.
        FloorDataVo cached = model.getCacheFloorData("t1");
        assertEquals(5, cached.getData().getComponents().size());
        // addMarketDatoToCacheFloor puts the tab list's items back onto the cached page. Index 1
        // is still the tab list, because the pay card that is gone was last.
        assertEquals("美食", ((DataVo) ((WidgetTabList) model.addMarketDatoToCacheFloor("t1", cached)
                .getData().getComponents().get(1)).getItemsTab().get(0)).getTypeName());
    }
}
