package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersSaveCommentRequest extends Request {
    private String content;
    private String id;
    private String openKey;

    public ServiceProvidersSaveCommentRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ServiceProvidersSaveCommentRequest");
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }
}
