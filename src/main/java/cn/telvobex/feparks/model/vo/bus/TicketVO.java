/*
 * Holds a ticket's sites, dates, status, change flag and id as plain strings. It is Serializable
 * rather than Parcelable and has only getters, so nothing in this class assigns its fields and
 * each reads null unless filled by deserialization.
 */
package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TicketVO implements Serializable {
    private String end_date;
    private String end_site;
    private String is_change;
    private String order_date;
    private String start_date;
    private String start_site;
    private String status;
    private String id;

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_site() {
        return end_site;
    }

    public String getIs_change() {
        return is_change;
    }

    public String getOrder_date() {
        return order_date;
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

    public String getId() {
        return id;
    }
}
