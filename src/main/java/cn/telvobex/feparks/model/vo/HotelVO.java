package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class HotelVO implements Serializable {
    private String id;
    private String home_img;
    private String less_desc;
    private String title;
    private String unit_price;

    public String getId() {
        return id;
    }

    public String getHome_img() {
        return home_img;
    }

    public String getLess_desc() {
        return less_desc;
    }

    public String getTitle() {
        return title;
    }

    public String getUnit_price() {
        return unit_price;
    }
}
