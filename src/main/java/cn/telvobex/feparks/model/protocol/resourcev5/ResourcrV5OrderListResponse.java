package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.OrderVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourcrV5OrderListResponse extends Response {
    private List<OrderVO> orders;

    public List<OrderVO> getOrders() {
        return orders;
    }
}
