package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ResourceV5CancelBookingRequest extends Request {
    private String orderId;
    private String orderType;
    private String openKey;

    public ResourceV5CancelBookingRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ResourceV5CancelBookingRequest");
    }

    public ResourceV5CancelBookingRequest(String orderId, String orderType) {
        this();
        this.orderId = orderId;
        this.orderType = orderType;
    }
}
