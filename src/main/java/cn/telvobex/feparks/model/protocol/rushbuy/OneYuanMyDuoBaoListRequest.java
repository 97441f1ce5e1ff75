package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyDuoBaoListRequest extends Request {
    private String pid;

    public OneYuanMyDuoBaoListRequest() {
        setNamespace("OneYuanMyDuoBaoListRequest");
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
