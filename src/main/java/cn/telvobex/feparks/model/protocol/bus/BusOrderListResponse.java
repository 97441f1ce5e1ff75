package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.BusTicketVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class BusOrderListResponse extends Response {
    private List<BusTicketVO> orderList;

    public List<BusTicketVO> getOrderList() {
        return orderList;
    }
}
