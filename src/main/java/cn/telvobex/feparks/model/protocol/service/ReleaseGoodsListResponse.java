package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ReleaseGoodsVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ReleaseGoodsListResponse extends Response {
    private List<ReleaseGoodsVO> releaseGoodsList;

    public List<ReleaseGoodsVO> getReleaseGoodsList() {
        return releaseGoodsList;
    }
}
