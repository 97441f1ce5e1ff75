package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class RefundTicketRequest extends Request {
    private String ticket_id;
    private String refund_reason;

    public RefundTicketRequest() {
        setNamespace("RefundTicketRequest");
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }
}
