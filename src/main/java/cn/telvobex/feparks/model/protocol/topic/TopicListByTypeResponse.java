package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicListByTypeResponse extends Response {
    private List topicList;

    public List getTopicList() {
        return topicList;
    }
}
