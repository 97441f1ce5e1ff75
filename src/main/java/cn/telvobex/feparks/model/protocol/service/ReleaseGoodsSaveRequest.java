package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ReleaseGoodsSaveRequest extends Request {
    private String img;
    private String openKey;

    public ReleaseGoodsSaveRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ReleaseGoodsSaveRequest");
    }

    public void setImg(String img) {
        this.img = img;
    }
}
