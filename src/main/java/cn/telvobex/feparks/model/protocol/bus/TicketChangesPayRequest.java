package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class TicketChangesPayRequest extends Request {
    private String bc_id;
    private String pay_type;
    private String ticket_id;

    public TicketChangesPayRequest() {
        setNamespace("TicketChangesPayRequest");
    }

    public void setBc_id(String bc_id) {
        this.bc_id = bc_id;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}
