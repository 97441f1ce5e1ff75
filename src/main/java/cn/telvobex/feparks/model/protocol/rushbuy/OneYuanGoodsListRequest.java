package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsListRequest extends Request {
    private String type;
    private String status;
    private String openKey;

    public OneYuanGoodsListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanGoodsListRequest");
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
