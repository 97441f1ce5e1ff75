package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busOrderList), with the fields its callers read and set. */
public class BusOrderListRequest extends Request4RESTful {
    private String openKey;

    public BusOrderListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busOrderList";
    }
}
