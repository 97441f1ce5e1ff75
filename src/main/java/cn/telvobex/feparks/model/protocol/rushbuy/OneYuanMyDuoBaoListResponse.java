package cn.telvobex.feparks.model.protocol.rushbuy;

import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyDuoBaoListResponse extends Response {
    private List<String> myDuobaoList;

    public List<String> getMyDuobaoList() {
        return myDuobaoList;
    }
}
