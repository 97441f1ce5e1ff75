package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** One sku of a mall good (ShoppingVO.skus): its price and the old price shown struck through. */
public class SkusVo implements Serializable {
    private String price;
    private String oldPrice;

    public String getPrice() {
        return price;
    }

    public String getOldPrice() {
        return oldPrice;
    }
}
