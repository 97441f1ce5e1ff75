/*
 * Posts a comment on a topic. The caller sets topicid and content, and the constructor reads the
 * open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 *用户评论
 */
public class TopicSaveCommentRequest extends Request{

    private String topicid;
    private String content;

    private String openKey;

    public TopicSaveCommentRequest() {
        setNamespace("TopicSaveCommentRequest");
        // This class declares no getter or setter for the open key, so it keeps the value read
        // here.
        openKey= OpenKeyUtils.getEncodedOpenKey();
    }

    public String getContent() {
        return content;
    }

    public String getTopicid() {
        return topicid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }
}
