package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyBuyingListRequest extends Request {
    private String openKey;

    public OneYuanMyBuyingListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanMyBuyingListRequest");
    }
}
