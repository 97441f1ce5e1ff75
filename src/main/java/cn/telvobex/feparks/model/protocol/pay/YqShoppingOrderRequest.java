package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** Request of the park server protocol, with the fields its callers read and set. */
public class YqShoppingOrderRequest extends Request4RESTful {
    private String openKey;

    public YqShoppingOrderRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
