package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class DiscountInfoVO implements Serializable {
    private String discount_price;
    private String end_count;
    private String prev_count;

    public String getDiscount_price() {
        return discount_price;
    }

    public String getEnd_count() {
        return end_count;
    }

    public String getPrev_count() {
        return prev_count;
    }
}
