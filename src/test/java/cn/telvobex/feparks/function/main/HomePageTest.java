package cn.telvobex.feparks.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.function.main.base.TabBarItem;
import cn.telvobex.feparks.function.main.floor.HomeFragment;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.tabbar.ParticularTabBar;

import parkserver.ParkServer;

/** The home job: a logged-in start lands on the home page, which shows the server's tabs and the home tab. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Test
    public void loggedInStartShowsTheServersTabsAndTheHomeTab() throws Exception {
        ParkServer server = AppLauncher.serve();
        PreferenceHelper.getInstance().put("GUIDE_STATE_V4_WELCOME", "1");
        PreferenceHelper.getInstance().put("new_verson", true);
        UserVO user = new UserVO();
        user.setUserID("1");
        user.setIsLogin(true);
        user.setIsNewParks(1);
        user.setParkName("示范园区");
        new LoginUserManager().saveUser(user);

        Activity screen = AppLauncher.runUntil(AppLauncher.launch(), PersonalHomePageActivity.class, 15000);
        assertTrue(screen.getClass().getName(), screen instanceof PersonalHomePageActivity);
        ParticularTabBar bar = screen.findViewById(R.id.tabbar);
        for (int i = 0; i < 100 && server.last("/mobile/tabbar/getTabBar") == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertNotNull(server.last("/mobile/tabbar/getTabBar"));
        List<String> titles = new ArrayList<>();
        for (TabBarItem item : bar.getTarBarItemsList()) {
            titles.add(item.getTitle());
        }
        assertEquals(Arrays.asList("首页", "服务", "服务+", "广场", "我的"), titles);
        assertTrue(((FragmentActivity) screen).getSupportFragmentManager()
                .findFragmentById(R.id.fragment) instanceof HomeFragment);
    }
}
