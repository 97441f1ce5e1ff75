/*
 * Carries the same tid, is_follow and open key fields as TopicFollowNewRequest but through
 * Request4RESTful, so its constructor also sets a fixed relative path and clears isWithHttps.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicFollowRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/follow";

    /**
     * Held as given; nothing here limits it to particular values.
     */
    private String is_follow;
    private String openKey;
    private String tid;

    public TopicFollowRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTid() {
        return tid;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
