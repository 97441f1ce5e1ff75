package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BusOrderListRequest extends Request {

    public BusOrderListRequest() {
        setNamespace("BusOrderListRequest");
    }
}
