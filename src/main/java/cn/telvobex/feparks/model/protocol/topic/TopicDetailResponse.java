package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.model.vo.square.TopicVO;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicDetailResponse extends Response {
    private TopicVO topicDetail;

    public TopicVO getTopicDetail() {
        return topicDetail;
    }
}
