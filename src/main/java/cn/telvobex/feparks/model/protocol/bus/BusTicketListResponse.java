package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.TicketVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class BusTicketListResponse extends Response {
    private String is_free;
    private List<TicketVO> ticketList;

    public String getIs_free() {
        return is_free;
    }

    public List<TicketVO> getTicketList() {
        return ticketList;
    }
}
