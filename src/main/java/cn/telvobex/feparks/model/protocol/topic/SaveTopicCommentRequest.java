/*
 * Holds the text of a new comment and the tid of the topic it belongs to, alongside the encoded
 * open key, for a fixed RESTful path.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveTopicCommentRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/saveTopicComment";

    private String content;
    private String openKey;
    private String tid;


    /**
     * Only the path, key and isWithHttps flag are set here; content and tid stay null until their
     * setters run.
     */
    public SaveTopicCommentRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getContent() {
        return content;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
