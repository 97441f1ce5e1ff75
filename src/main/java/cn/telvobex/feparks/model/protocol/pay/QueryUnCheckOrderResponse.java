package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class QueryUnCheckOrderResponse extends Response {
    private String actual_fee;
    private String order_id;
    private String status;
    private String advert_data;

    public String getActual_fee() {
        return actual_fee;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus() {
        return status;
    }

    public void setAdvert_data(String advert_data) {
        this.advert_data = advert_data;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
