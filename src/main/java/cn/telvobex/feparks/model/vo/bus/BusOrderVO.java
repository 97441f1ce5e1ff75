package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class BusOrderVO implements Serializable {
    private String available_tickets;
    private String bc_id;
    private String bc_name;
    private String car_no;
    private String end_date;
    private String end_site;
    private String line_id;
    private String start_date;
    private String start_site;
    private String surplus_tickets;

    public String getAvailable_tickets() {
        return available_tickets;
    }

    public String getBc_id() {
        return bc_id;
    }

    public String getBc_name() {
        return bc_name;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getLine_id() {
        return line_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStart_site() {
        return start_site;
    }

    public String getSurplus_tickets() {
        return surplus_tickets;
    }
}
