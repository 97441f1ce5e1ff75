package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class YellowPageListRequest extends Request {
    private String parkscode;
    private String openKey;
    private String typeid;

    public YellowPageListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("YellowPageListRequest");
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }
}
