package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class MyWinningDetailRequest extends Request {
    private String wid;
    private String openKey;

    public MyWinningDetailRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("MyWinningDetailRequest");
    }

    public void setWid(String wid) {
        this.wid = wid;
    }
}
