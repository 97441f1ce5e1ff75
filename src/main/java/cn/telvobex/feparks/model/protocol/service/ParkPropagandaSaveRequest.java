package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ParkPropagandaSaveRequest extends Request {
    private String att;
    private String openKey;

    public ParkPropagandaSaveRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ParkPropagandaSaveRequest");
    }

    public void setAtt(String att) {
        this.att = att;
    }
}
