package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ResourcesAppealSaveRequest extends Request {

    public ResourcesAppealSaveRequest() {
        setNamespace("ResourcesAppealSaveRequest");
    }
}
