package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/getChangeTicketInfo), with the fields its callers read and set. */
public class GetChangeTicketInfoRequest extends Request4RESTful {
    private String ticket_id;
    private String openKey;
    private String change_date;

    public GetChangeTicketInfoRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/getChangeTicketInfo";
    }

    public void setTicket_id(String ticket_id) {
        this.ticket_id = ticket_id;
    }

    public void setChange_date(String change_date) {
        this.change_date = change_date;
    }
}
