/*
 * Uses home and pump inherited from SignedInJobs to simulate taps on push notifications. tap()
 * broadcasts the SDK's notification-opened action with the JSON extra, limited to this app's
 * package so the manifest receiver gets it. It then runs the app from home until the given screen
 * shows or 8000 ms pass. A msgType of 5 with an id must open RepairDetailActivity, and type 1 must
 * open the ParticularIntentActivity list.
 */
package cn.telvobex.support.push;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.telvobex.feparks.function.main.ParticularIntentActivity;
import cn.telvobex.feparks.function.property.RepairDetailActivity;
import cn.telvobex.launch.AppLauncher;
import cn.telvobex.launch.SignedInJobs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * push.jpush: a tapped notification reaches the manifest's receiver as the push SDK broadcasts it,
 * with the message's JSON extra, and opens the screen its type names.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest extends SignedInJobs {

    private Activity tap(String json, Class<?> screen) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, json));
        return AppLauncher.runUntil(home, screen, 8000);
    }

    @Test
    public void aRepairMessageOpensThatRepairAndAnUnknownTypeTheMessageList() throws Exception {
        Activity repair = tap("{\"msgType\":\"5\",\"id\":\"r2\"}", RepairDetailActivity.class);
        assertTrue(repair.getClass().getName(), repair instanceof RepairDetailActivity);
        // Gives the opened screen 1.5 seconds to load its content before its text is checked.
        pump(1500);
        assertTrue(AppLauncher.shows(AppLauncher.root(repair), "走廊灯不亮"));

        Activity list = tap("{\"msgType\":\"1\"}", ParticularIntentActivity.class);
        assertTrue(list.getClass().getName(), list instanceof ParticularIntentActivity);
        pump(1500);
        assertTrue("the message centre (800)", AppLauncher.shows(AppLauncher.root(list), "欢迎使用园区服务"));
    }
}
