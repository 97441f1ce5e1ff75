/*
 * Carries the v4 home page reply: FloorVO entries in overlyList, new TopicVO entries, the
 * newMessage and is_trust values and two timing values, all read through getters.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.FloorVO;
import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class HomepageV4Response extends Response {
    /**
     * interval_time and wait_second arrive as Strings; a caller needing numbers must parse them
     * and handle null or bad text.
     */
    private String interval_time;
    private String is_trust;
    private String newMessage;
    private List<TopicVO> newTopicList;
    private List<FloorVO> overlyList;
    private String wait_second;

    public String getInterval_time() {
        return interval_time;
    }

    public String getIs_trust() {
        return is_trust;
    }

    public String getNewMessage() {
        return newMessage;
    }

    public List<TopicVO> getNewTopicList() {
        return newTopicList;
    }

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }

    public String getWait_second() {
        return wait_second;
    }
}
