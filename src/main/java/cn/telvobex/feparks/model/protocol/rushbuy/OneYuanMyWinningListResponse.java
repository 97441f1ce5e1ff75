package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyWinningListResponse extends Response {
    private List winningList;

    public List getWinningList() {
        return winningList;
    }
}
