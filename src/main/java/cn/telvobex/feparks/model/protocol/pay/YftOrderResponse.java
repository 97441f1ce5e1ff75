package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class YftOrderResponse extends Response {
    private String order_id;
    private String actual_fee;
    private String detail;
    private String mch_name;

    public String getOrder_id() {
        return order_id;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
