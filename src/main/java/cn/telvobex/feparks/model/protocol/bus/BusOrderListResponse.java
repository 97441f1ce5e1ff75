package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusOrderVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class BusOrderListResponse extends Response {
    private List<BusOrderVO> orderList;

    public List<BusOrderVO> getOrderList() {
        return orderList;
    }
}
