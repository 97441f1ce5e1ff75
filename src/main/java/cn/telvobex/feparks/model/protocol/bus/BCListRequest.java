package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BCListRequest extends Request {
    private String bc_type;

    public BCListRequest() {
        setNamespace("BCListRequest");
    }

    public void setBc_type(String bc_type) {
        this.bc_type = bc_type;
    }
}
