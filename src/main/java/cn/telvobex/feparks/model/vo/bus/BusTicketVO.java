package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusTicketVO implements Serializable {
    private String bc_id;
    private String car_no;
    private String car_start_time;
    private String end_date;
    private String end_site;
    private String id;
    private String is_change;
    private String is_free;
    private String line_id;
    private String map_location_url;
    private String order_date;
    private String qrcode;
    private String show_location;
    private String start_date;
    private String start_site;
    private String status;

    public String getBc_id() {
        return bc_id;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getCar_start_time() {
        return car_start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getId() {
        return id;
    }

    public String getIs_change() {
        return is_change;
    }

    public String getIs_free() {
        return is_free;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getMap_location_url() {
        return map_location_url;
    }

    public String getOrder_date() {
        return order_date;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShow_location() {
        return show_location;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getStatus() {
        return status;
    }
}
