package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class CreateFreeQrcodeRequest extends Request {
    public static final String BIZ_URL = "biz_url";
    private String bc_id;
    private String url;

    public CreateFreeQrcodeRequest() {
        setNamespace("CreateFreeQrcodeRequest");
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
