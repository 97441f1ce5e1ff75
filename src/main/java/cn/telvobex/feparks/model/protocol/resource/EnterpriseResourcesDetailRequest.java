package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class EnterpriseResourcesDetailRequest extends Request {
    private String value;
    private String openKey;

    public EnterpriseResourcesDetailRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("EnterpriseResourcesDetailRequest");
    }

    public EnterpriseResourcesDetailRequest(String value) {
        this();
        this.value = value;
    }
}
