/*
 * The reply for ticket dates: a discount list, two text flags and a list of per-date sale info,
 * read through getters.
 */
package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.feparks.model.vo.bus.DiscountInfoVO;
import cn.telvobex.feparks.model.vo.bus.TicketSellInfo;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetTicketDateResponse extends Response {
    private List<DiscountInfoVO> discountList;
    private String is_free;
    private String isvip;
    /**
     * Declared as ArrayList rather than List, so the getter hands out the concrete list type
     * itself, or null when absent.
     */
    private ArrayList<TicketSellInfo> ticketDateList;

    public List<DiscountInfoVO> getDiscountList() {
        return discountList;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getIsvip() {
        return isvip;
    }

    public ArrayList<TicketSellInfo> getTicketDateList() {
        return ticketDateList;
    }
}
