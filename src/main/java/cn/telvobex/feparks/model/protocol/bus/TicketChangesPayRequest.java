/*
 * Builds a ticket-change payment request for the bus service: the constructor sets the endpoint
 * and open key, and four setters fill bc_id, pay_type, ticket_id and change_date.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/ticketChangesPay), with the fields its callers read and set. */
public class TicketChangesPayRequest extends Request4RESTful {
    private String bc_id;
    private String pay_type;
    private String ticket_id;
    private String openKey;
    private String change_date;

    public TicketChangesPayRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/ticketChangesPay";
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

    /**
     * change_date is kept as a plain String; its format is not checked here.
     */
    public void setChange_date(String change_date) {
        this.change_date = change_date;
    }
}
