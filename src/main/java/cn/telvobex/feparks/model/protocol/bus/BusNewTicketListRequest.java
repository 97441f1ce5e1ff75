package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busNewTicketList), with the fields its callers read and set. */
public class BusNewTicketListRequest extends Request4RESTful {
    private String type;
    private String openKey;

    public BusNewTicketListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busNewTicketList";
    }

    public void setType(String type) {
        this.type = type;
    }
}
