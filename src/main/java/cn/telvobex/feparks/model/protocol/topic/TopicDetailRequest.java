/*
 * Asks a fixed RESTful path for one topic by tid; unlike TopicCommentListRequest, tid is not a
 * constructor argument, so it stays null until setTid, while the key and isWithHttps flag are set
 * at construction.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDetailRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/topicDetail";

    private String openKey;
    private String tid;


    public TopicDetailRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
