package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsShowOrderVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsShowOrderListResponse extends Response {
    private List<OneYuanGoodsShowOrderVO> showOrderList;

    public List<OneYuanGoodsShowOrderVO> getShowOrderList() {
        return showOrderList;
    }
}
