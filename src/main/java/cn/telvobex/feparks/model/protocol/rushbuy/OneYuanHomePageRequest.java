package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanHomePageRequest extends Request {
    private String openKey;

    public OneYuanHomePageRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanHomePageRequest");
    }
}
