package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class GetChangeTicketInfoRequest extends Request {
    private String ticket_id;

    public GetChangeTicketInfoRequest() {
        setNamespace("GetChangeTicketInfoRequest");
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}
