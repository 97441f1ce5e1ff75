package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicMainTabVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicMainListTabResponse extends Response {
    private List<TopicMainTabVO> topicTagList;

    public List<TopicMainTabVO> getTopicTagList() {
        return topicTagList;
    }
}
