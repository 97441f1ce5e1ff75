/*
 * Describes a call that names one reply by rid and replyuserid on a fixed RESTful path; the
 * constructor sets the path, the encoded open key and the isWithHttps flag, while rid and
 * replyuserid start null and must be set by the caller.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class DelTopicCommentReplyRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/delTopicCommentReply";

    private String rid;
    private String openKey;
    private String replyuserid;

    public DelTopicCommentReplyRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getReplyuserid() {
        return replyuserid;
    }

    public String getRid() {
        return rid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setReplyuserid(String replyuserid) {
        this.replyuserid = replyuserid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }
}
