package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import cn.telvobex.feparks.model.vo.TopicColumnVO;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicColumnListResponse extends Response {
    private List<TopicColumnVO> topicColumnList;

    public List<TopicColumnVO> getTopicColumnList() {
        return topicColumnList;
    }
}
