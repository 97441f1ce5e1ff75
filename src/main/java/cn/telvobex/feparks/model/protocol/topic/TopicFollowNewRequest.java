/*
 * Holds tid, is_follow and the encoded open key on a FormRequestBody; unlike TopicDelNewRequest,
 * its constructor leaves isWithHttps as the base class sets it.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.api.request.FormRequestBody;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicFollowNewRequest extends FormRequestBody {

    private String openKey;
    /**
     * A String flag; the class keeps whatever text the caller sets.
     */
    private String is_follow;
    private String tid;

    public TopicFollowNewRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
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
