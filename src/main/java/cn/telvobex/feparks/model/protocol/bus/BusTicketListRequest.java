package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busTicketList), with the fields its callers read and set. */
public class BusTicketListRequest extends Request4RESTful {
    private String param;
    private String openKey;

    public BusTicketListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busTicketList";
    }

    public BusTicketListRequest(String param) {
        this();
        this.param = param;
    }
}
