package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class PayByPwdRightResponse extends Response {
    private String advert_data;
    private String order_id;

    public String getAdvert_data() {
        return advert_data;
    }

    public String getOrder_id() {
        return order_id;
    }
}
