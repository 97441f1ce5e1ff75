package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ReleaseGoodsListResponse extends Response {
    private List releaseGoodsList;

    public List getReleaseGoodsList() {
        return releaseGoodsList;
    }
}
