package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanWinningListRequest extends Request {
    private String type;
    private String openKey;

    public OneYuanWinningListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanWinningListRequest");
    }

    public void setType(String type) {
        this.type = type;
    }
}
