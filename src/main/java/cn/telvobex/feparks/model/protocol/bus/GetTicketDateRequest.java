package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class GetTicketDateRequest extends Request {
    public static final String URL_4_BIZ = "url_4_biz";
    private String bc_id;
    private String url;

    public GetTicketDateRequest() {
        setNamespace("GetTicketDateRequest");
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
