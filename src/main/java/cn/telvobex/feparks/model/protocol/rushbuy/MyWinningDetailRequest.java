package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class MyWinningDetailRequest extends Request {
    private String wid;

    public MyWinningDetailRequest() {
        setNamespace("MyWinningDetailRequest");
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
