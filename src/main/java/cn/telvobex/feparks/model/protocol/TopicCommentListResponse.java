package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.TopicCommentVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicCommentListResponse extends Response {
    private List<TopicCommentVO> topicCommentList;

    public List<TopicCommentVO> getTopicCommentList() {
        return topicCommentList;
    }
}
