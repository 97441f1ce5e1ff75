/*
 * Parses two server replies from JSON with JsonUtils and checks what the app derives from them. A
 * meeting room's comma-separated image string becomes a list, and a notice converts into a news
 * item that keeps its id, title and content URL.
 */
package cn.telvobex.feparks.model;

import static org.junit.Assert.assertEquals;

import cn.telvobex.feparks.model.protocol.resourcev5.ResourceV5MeetingRoomInfoResponse;
import cn.telvobex.feparks.model.vo.NewsVO;
import cn.telvobex.feparks.model.vo.NoticeVO;
import cn.telvobex.support.utils.JsonUtils;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Replies split comma-separated images into the list the bindings show; a notice opens as a news item. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RepliesTest {

    @Test
    public void meetingRoomImagesSplitIntoTheListTheBindingShows() {
        ResourceV5MeetingRoomInfoResponse room = JsonUtils.fromJson(
                "{\"images\":\"a.png,b.png\"}", ResourceV5MeetingRoomInfoResponse.class);
        // The list is read only after setTransformImages runs on the parsed reply. For example,
        // "a.png,b.png" splits at its comma into two entries, in their original order.
        room.setTransformImages();
        assertEquals(Arrays.asList("a.png", "b.png"), room.getTransformImages());
    }

    @Test
    public void aNoticeOpensAsTheNewsItemWithItsFields() {
        NoticeVO notice = JsonUtils.fromJson("{\"id\":\"n9\",\"title\":\"停水通知\","
                + "\"contenturl\":\"/notice/n9.html\"}", NoticeVO.class);
        NewsVO news = notice.transform2NewsVO();
        assertEquals("n9", news.getId());
        assertEquals("停水通知", news.getTitle());
        assertEquals("/notice/n9.html", news.getContenturl());
    }
}
