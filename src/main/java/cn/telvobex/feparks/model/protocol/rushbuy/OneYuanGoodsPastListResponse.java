package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsPastListResponse extends Response {
    private List<OneYuanGoodsWinnerVO> pastList;

    public List<OneYuanGoodsWinnerVO> getPastList() {
        return pastList;
    }
}
