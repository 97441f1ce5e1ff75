package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** The answer to TopicSaveCommentRequest: the id of the saved comment. */
public class TopicSaveCommentResponse extends Response {

    private String id;

    public String getId() {
        return id;
    }
}
