package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsRecordListRequest extends Request {
    private String id;
    private String openKey;

    public OneYuanGoodsRecordListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanGoodsRecordListRequest");
    }

    public void setId(String id) {
        this.id = id;
    }
}
