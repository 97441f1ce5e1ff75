package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyDuoBaoListRequest extends Request {
    private String pid;
    private String openKey;

    public OneYuanMyDuoBaoListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("OneYuanMyDuoBaoListRequest");
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
