package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsTypeVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanTypeListResponse extends Response {
    private List<OneYuanGoodsTypeVO> oytypeList;

    public List<OneYuanGoodsTypeVO> getOytypeList() {
        return oytypeList;
    }
}
