package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import cn.telvobex.feparks.function.main.base.WidgetEvent;
import cn.telvobex.feparks.function.main.floor.ParticularFloorFragment;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.utils.JsonUtils;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import parkserver.ParkServer;

/** The floor page (code 1000): the router opens it, and it shows the page's widgets filled from the server. */
@RunWith(RobolectricTestRunner.class)
public class FloorPageTest {

    @Test
    public void code1000OpensTheFloorPageWithTheServersWidgets() throws Exception {
        ParkServer server = AppLauncher.serve();
        new LoginUserManager().saveLogin(JsonUtils.fromJson("{\"id\":\"1\",\"username\":\"demo\","
                + "\"parksList\":[{\"id\":\"1\",\"parkscode\":\"demo\",\"parksname\":\"示范园区\"}]}", LoginResponse.class));
        server.store().add("floorPages", JsonParser.parseString("{\"pageId\":\"p1\",\"data\":{\"components\":["
                + "{\"type\":\"notice\",\"params\":{\"fontColor\":\"#333333\",\"subFontColor\":\"#999999\",\"redPointColor\":\"#ff0000\"}},"
                + "{\"type\":\"polymorphicCard\",\"params\":{\"type\":{\"value\":\"home-appMarket\"}}}]}}"));
        WidgetEvent event = new WidgetEvent();
        event.setItemCode("1000");
        event.setPageId("p1");
        Activity screen = Robolectric.buildActivity(ParticularIntentActivity.class,
                ParticularIntentActivity.createIntent(RuntimeEnvironment.getApplication(), event)).setup().get();
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 150 && !(AppLauncher.shows(root, "园区停电通知") && AppLauncher.shows(root, "缴费")); i++) {
            ShadowLooper.idleMainLooper();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 5000);
            Thread.sleep(20);
        }
        assertTrue(((android.support.v4.app.FragmentActivity) screen).getSupportFragmentManager().getFragments()
                .stream().anyMatch(f -> f instanceof ParticularFloorFragment));
        assertTrue("notice shown", AppLauncher.shows(root, "园区停电通知"));
        assertTrue("market shown", AppLauncher.shows(root, "缴费"));
    }
}
