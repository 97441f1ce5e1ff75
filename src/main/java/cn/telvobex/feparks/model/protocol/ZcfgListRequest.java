package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ZcfgListRequest extends Request {
    private String parkscode;
    private String type;
    private String openKey;

    public ZcfgListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ZcfgListRequest");
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
