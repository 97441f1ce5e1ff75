package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busOrderList), with the fields its callers read and set. */
public class BusOrderListRequest extends Request4RESTful {

    public BusOrderListRequest() {
        url = "/mobile/bus/busOrderList";
    }
}
