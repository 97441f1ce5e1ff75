package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class QRBindResponse extends Response {
    private boolean success;

    public boolean isSuccess() {
        return success;
    }
}
