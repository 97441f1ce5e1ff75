package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyBuyingListResponse extends Response {
    private List<OneYuanGoodsVO> buyingList;

    public List<OneYuanGoodsVO> getBuyingList() {
        return buyingList;
    }
}
