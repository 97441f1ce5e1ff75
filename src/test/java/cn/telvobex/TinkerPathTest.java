package cn.telvobex;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.tencent.tinker.loader.app.TinkerApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Tinker creates the app's delegate by the name MyTinkerApplication gives it; before the user's
 * consent the delegate starts no push (no device token). App passes Tinker the same arguments as
 * MyTinkerApplication, which is not in the build yet.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TinkerPathTest.App.class)
public class TinkerPathTest {
    public static class App extends TinkerApplication {
        public App() {
            super(7, "cn.telvobex.MyTinkerApplicationLike", "com.tencent.tinker.loader.TinkerLoader", false);
        }
    }

    @Test
    public void tinkerCreatesTheDelegateByNameAndNoPushStartsBeforeConsent() {
        assertSame(RuntimeEnvironment.getApplication(), MyTinkerApplicationLike.getContext());
        assertNotNull(AppInfo.getCache());
        assertNull(AppInfo.getDeviceToken());
    }
}
