package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/transferTicket), with the fields its callers read and set. */
public class TransferTicketRequest extends Request4RESTful {
    private String ticket_id;
    private String username;
    private String openKey;

    public TransferTicketRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/transferTicket";
    }

    public String getTicket_id() {
        return ticket_id;
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
