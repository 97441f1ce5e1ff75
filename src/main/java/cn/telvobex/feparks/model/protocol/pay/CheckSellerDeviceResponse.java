package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckSellerDeviceResponse extends Response {
    private String detail;
    private String sellerName;

    public String getDetail() {
        return detail;
    }

    public String getSellerName() {
        return sellerName;
    }
}
