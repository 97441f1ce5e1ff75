package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BusNewTicketListRequest extends Request {
    private String type;

    public BusNewTicketListRequest() {
        setNamespace("BusNewTicketListRequest");
    }

    public void setType(String type) {
        this.type = type;
    }
}
