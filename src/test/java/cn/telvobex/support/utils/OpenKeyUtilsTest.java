package cn.telvobex.support.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.support.http.base.OpenKey;

/** Requests name the signed-in user by the open key: the device alone before login, the stored account after, the device alone after logout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class OpenKeyUtilsTest {

    @Test
    public void openKeyCarriesTheSignedInUserAndTheParserReadsItBack() {
        Utils.init(RuntimeEnvironment.getApplication());
        UserManager.getInstance().logout(); // a user that another test class signed in stays in the static store
        OpenKey signedOut = OpenKeyParser.parseOpenKey("{\"openKey\":\"" + OpenKeyUtils.getEncodedOpenKey() + "\"}");
        assertEquals("ANDROID", signedOut.getAppType());
        assertNull(signedOut.getUsername());

        UserVO user = new UserVO();
        user.setUserID("u1");
        user.setUserName("alice");
        user.setPassword("secret-sha1");
        user.setParkCode("P001");
        user.setLoginType(1);
        user.setIsLogin(true);
        new LoginUserManager().saveUser(user);

        String key = OpenKeyUtils.getEncodedOpenKey();
        OpenKey parsed = OpenKeyParser.parseOpenKey("{\"openKey\":\"" + key + "\"}");
        assertEquals("alice", parsed.getUsername());
        assertNull(parsed.getPassword()); // the password stays on the device
        assertEquals("P001", parsed.getParkscode());
        assertEquals("1", parsed.getLoginType());
        assertEquals("ANDROID", parsed.getAppType());
        assertEquals(key, OpenKeyUtils.getOpenKey());

        UserManager.getInstance().logout();
        assertNull(OpenKeyParser.parseOpenKey("{\"openKey\":\"" + OpenKeyUtils.getEncodedOpenKey() + "\"}").getUsername());
    }
}
