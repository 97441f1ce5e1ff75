package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class YqShoppingOrderResponse extends Response {
    private String actual_fee;
    private String detail;
    private String mch_name;
    private String order_id;

    public String getActual_fee() {
        return actual_fee;
    }

    public String getDetail() {
        return detail;
    }

    public String getMch_name() {
        return mch_name;
    }

    public String getOrder_id() {
        return order_id;
    }
}
