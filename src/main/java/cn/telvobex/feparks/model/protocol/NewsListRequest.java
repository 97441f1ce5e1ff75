package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class NewsListRequest extends Request {
    private String parkscode;
    private String type;
    private String openKey;

    public NewsListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("NewsListRequest");
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
