package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/refundTicket), with the fields its callers read and set. */
public class RefundTicketRequest extends Request4RESTful {
    private String ticket_id;
    private String refund_reason;
    private String openKey;

    public RefundTicketRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/refundTicket";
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
