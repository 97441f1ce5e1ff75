package cn.telvobex.feparks.model;

import static org.junit.Assert.assertEquals;

import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.support.utils.JsonUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Replies that carry images as one comma-separated string split them into the list the bindings show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepliesTest {

    @Test
    public void meetingRoomImagesSplitIntoTheListTheBindingShows() {
        ResourceV5MeetingRoomInfoResponse room = JsonUtils.fromJson(
                "{\"images\":\"a.png,b.png\"}", ResourceV5MeetingRoomInfoResponse.class);
        room.setTransformImages();
        assertEquals(Arrays.asList("a.png", "b.png"), room.getTransformImages());
    }
}
