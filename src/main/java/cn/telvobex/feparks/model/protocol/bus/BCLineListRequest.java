package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BCLineListRequest extends Request {
    private String bc_id;
    private String line_id;
    private String need_location;

    public BCLineListRequest() {
        setNamespace("BCLineListRequest");
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setLine_id(String line_id) {
        this.line_id = line_id;
    }

    public void setNeed_location(String need_location) {
        this.need_location = need_location;
    }
}
