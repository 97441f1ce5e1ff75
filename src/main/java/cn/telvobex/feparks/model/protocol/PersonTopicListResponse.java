package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class PersonTopicListResponse extends Response {
    private List<TopicVO> topicList;

    public List<TopicVO> getTopicList() {
        return topicList;
    }
}
