package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TicketSellInfo implements Serializable {
    private String date;
    private String discount_price;
    private String is_discount;
    private String tickets;

    public String getDate() {
        return date;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public String getIs_discount() {
        return is_discount;
    }

    public String getTickets() {
        return tickets;
    }
}
