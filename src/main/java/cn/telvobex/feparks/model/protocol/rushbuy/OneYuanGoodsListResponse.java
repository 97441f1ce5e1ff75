package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsListResponse extends Response {
    private List<OneYuanGoodsVO> oygList;

    public List<OneYuanGoodsVO> getOygList() {
        return oygList;
    }
}
