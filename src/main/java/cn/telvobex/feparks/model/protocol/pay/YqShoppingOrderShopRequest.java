package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class YqShoppingOrderShopRequest extends Request {
    private String signData;
    private String openKey;

    public YqShoppingOrderShopRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("YqShoppingOrderShopRequest");
    }

    public String getSignData() {
        return signData;
    }
}
