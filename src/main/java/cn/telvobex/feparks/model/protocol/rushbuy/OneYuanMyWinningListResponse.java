package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsWinnerVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanMyWinningListResponse extends Response {
    private List<OneYuanGoodsWinnerVO> winningList;

    public List<OneYuanGoodsWinnerVO> getWinningList() {
        return winningList;
    }
}
