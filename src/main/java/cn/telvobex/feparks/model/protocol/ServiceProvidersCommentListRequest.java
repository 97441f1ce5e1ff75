package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersCommentListRequest extends Request {
    private String id;
    private String openKey;

    public ServiceProvidersCommentListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ServiceProvidersCommentListRequest");
    }

    public void setId(String id) {
        this.id = id;
    }
}
