package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BusTicketListRequest extends Request {
    private String param;

    public BusTicketListRequest() {
        setNamespace("BusTicketListRequest");
    }

    public BusTicketListRequest(String param) {
        this();
        this.param = param;
    }
}
