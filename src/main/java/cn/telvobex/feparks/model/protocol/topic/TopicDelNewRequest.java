/*
 * Carries tid and the encoded open key on a FormRequestBody rather than a Request4RESTful, so the
 * constructor sets no path here, only the key and the isWithHttps flag.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.feparks.api.request.FormRequestBody;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDelNewRequest extends FormRequestBody {

    private String openKey;
    private String tid;

    public TopicDelNewRequest() {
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
