package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GenerateOrderResponse extends Response {
    private String orderInfo;
    private String out_trade_no;
    private String notify_url;

    public String getOrderInfo() {
        return orderInfo;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setNotify_url(String notify_url) {
        this.notify_url = notify_url;
    }
}
