package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ResourcesAppealSaveRequest extends Request {
    private String openKey;

    public ResourcesAppealSaveRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ResourcesAppealSaveRequest");
    }
}
