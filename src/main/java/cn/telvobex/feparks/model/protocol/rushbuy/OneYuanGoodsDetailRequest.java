package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsDetailRequest extends Request {
    private String id;
    private String openKey;

    public OneYuanGoodsDetailRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanGoodsDetailRequest");
    }

    public void setId(String id) {
        this.id = id;
    }
}
