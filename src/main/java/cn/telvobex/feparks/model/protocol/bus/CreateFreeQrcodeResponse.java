package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CreateFreeQrcodeResponse extends Response {
    private String freeQrcode;
    private String valid_time;
    private String vipYlQrcode;

    public String getFreeQrcode() {
        return freeQrcode;
    }

    public String getValid_time() {
        return valid_time;
    }

    public String getVipYlQrcode() {
        return vipYlQrcode;
    }
}
