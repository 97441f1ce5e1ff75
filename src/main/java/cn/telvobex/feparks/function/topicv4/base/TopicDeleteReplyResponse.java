package cn.telvobex.feparks.function.topicv4.base;

import cn.telvobex.support.http.base.Response;

/** Answer to a comment delete: result true when the server took it. */
public class TopicDeleteReplyResponse extends Response {
    private Boolean result;

    public Boolean getResult() { return result; }
}
