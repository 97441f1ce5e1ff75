package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicDetailResponse extends Response {
    private TopicDetailResponse.TopicDetailBean topicDetail;

    public TopicDetailResponse.TopicDetailBean getTopicDetail() {
        return topicDetail;
    }

    public static class TopicDetailBean implements Serializable {
        private String is_reply;

        public String getIs_reply() {
            return is_reply;
        }
    }
}
