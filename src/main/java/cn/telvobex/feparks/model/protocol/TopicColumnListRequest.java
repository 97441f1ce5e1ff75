package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TopicColumnListRequest extends Request {
    private String parkCode2;
    private String openKey;

    public TopicColumnListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("TopicColumnListRequest");
    }

    public TopicColumnListRequest(String parkCode2) {
        this();
        this.parkCode2 = parkCode2;
    }
}
