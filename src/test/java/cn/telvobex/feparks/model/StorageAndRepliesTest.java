package cn.telvobex.feparks.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.storage.db.DatabaseHelper;
import cn.telvobex.support.utils.JsonUtils;
import cn.telvobex.support.utils.Utils;

import com.j256.ormlite.dao.Dao;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The stored user keeps its login state and gets the row id that updates need; replies split image lists. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StorageAndRepliesTest {

    @Test
    public void storedUserKeepsLoginStateAndGetsARowId() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        Dao<UserVO, Integer> dao = DatabaseHelper.getInstance().getDao(UserVO.class);
        UserVO user = new UserVO();
        user.setUserID("u1");
        user.setParkCode("P01");
        user.setIsLogin(true);
        dao.create(user);

        List<UserVO> stored = dao.queryForEq("userID", "u1");
        assertEquals(1, stored.size());
        assertNotEquals(0, stored.get(0).get_id());
        assertTrue(stored.get(0).isLogin());
        assertEquals("P01", stored.get(0).getParkCode());
    }

    @Test
    public void meetingRoomImagesSplitIntoTheListTheBindingShows() {
        ResourceV5MeetingRoomInfoResponse room = JsonUtils.fromJson(
                "{\"images\":\"a.png,b.png\"}", ResourceV5MeetingRoomInfoResponse.class);
        room.setTransformImages();
        assertEquals(Arrays.asList("a.png", "b.png"), room.getTransformImages());
    }
}
