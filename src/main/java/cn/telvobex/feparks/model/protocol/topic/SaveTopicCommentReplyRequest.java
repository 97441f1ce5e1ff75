/*
 * Builds a reply to a topic comment from commentid, commentuserid and content, plus the encoded
 * open key fetched once at construction. The setters only store values, so an unset field stays
 * null.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class SaveTopicCommentReplyRequest extends Request {
    private String commentid;
    private String commentuserid;
    private String openKey;
    private String content;

    public SaveTopicCommentReplyRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("SaveTopicCommentReplyRequest");
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setCommentuserid(String commentuserid) {
        this.commentuserid = commentuserid;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
