package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

import cn.telvobex.support.http.base.Response;

/** One page of a plaza topic's comments (/mobile/topicPlaza/queryTopicComments). */
public class TopicReplyInfoResonse extends Response {
    private List<CommentListItem> comments;

    public List<CommentListItem> getComments() { return comments; }
}
