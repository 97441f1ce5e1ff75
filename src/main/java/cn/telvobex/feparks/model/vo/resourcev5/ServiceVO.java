package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ServiceVO implements Serializable {
    private String goods_max;
    private String goods_unit;
    private String id;
    private String number;
    private String title;
    private String unit_price;

    public String getGoods_max() {
        return goods_max;
    }

    public String getGoods_unit() {
        return goods_unit;
    }

    public String getId() {
        return id;
    }

    public String getNumber() {
        return number;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
