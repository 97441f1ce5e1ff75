/*
 * Saves two login replies through LoginUserManager and reads the result back through the
 * UserManager singleton. The test checks that the second login replaces the first, that the stored
 * park is the first one in the reply's list, and that logout clears only the logged-in flag.
 * Writes go through one manager and reads through the other, so both work on the same stored user.
 */
package cn.telvobex.feparks.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A login keeps one stored user, logged in at its first park; logout keeps the user but not the login. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LoginUserManagerTest {

    /**
     * Each reply lists parks 7 (P07) and 8 (P08). Only the id varies, so two calls differ just in
     * which user they name.
     */
    private static LoginResponse login(String id) {
        return JsonUtils.fromJson("{\"id\":\"" + id + "\",\"username\":\"zhang\",\"usertype\":\"2\","
                + "\"parksList\":[{\"id\":\"7\",\"parkscode\":\"P07\",\"parksname\":\"东园\"},"
                + "{\"id\":\"8\",\"parkscode\":\"P08\",\"parksname\":\"西园\"}]}", LoginResponse.class);
    }

    @Test
    public void loginStoresOneUserAtItsFirstParkAndLogoutClearsTheLoginState() {
        Utils.init(RuntimeEnvironment.getApplication());
        LoginUserManager manager = new LoginUserManager();
        manager.saveLogin(login("u1"));
        manager.saveLogin(login("u2"));

        UserVO user = UserManager.getInstance().getUser();
        assertEquals("u2", user.getUserID());
        assertEquals("P07", user.getParkCode());
        assertEquals("东园", user.getParkName());
        assertTrue(user.isLogin());
        // The test expects isStaffUser to accept the usertype "2" set in the reply.
        assertTrue(UserManager.getInstance().isStaffUser());

        UserManager.getInstance().logout();
        UserVO after = manager.getCurrentUser();
        assertEquals("u2", after.getUserID());
        assertFalse(after.isLogin());
    }
}
