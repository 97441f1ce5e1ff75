/*
 * Identifies a comment by commentid within the topic given by tid and pairs them with a fixed
 * RESTful path; the constructor fills the path, the encoded open key and the isWithHttps flag, and
 * both ids stay null until their setters are called.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DelTopicCommentRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/delTopicComment";

    private String commentid;
    private String openKey;
    private String tid;

    public DelTopicCommentRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getCommentid() {
        return commentid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
