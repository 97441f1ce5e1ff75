package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersDetailRequest extends Request {
    private String id;
    private String openKey;

    public ServiceProvidersDetailRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ServiceProvidersDetailRequest");
    }

    public void setId(String id) {
        this.id = id;
    }
}
