package cn.telvobex.feparks.model.vo.bus;

import java.io.Serializable;

/**
 * An order of the legacy ticket list: its trip as a ticket row (MyTicketListActivity shows it with
 * the ticket adapter and reads it back from a row as an order), with the order's flight name and
 * ticket counts.
 */
public class BusOrderVO extends BusTicketVO implements Serializable {
    private String available_tickets;
    private String bc_name;
    private String surplus_tickets;

    public String getAvailable_tickets() {
        return available_tickets;
    }

    public String getBc_name() {
        return bc_name;
    }

    public String getSurplus_tickets() {
        return surplus_tickets;
    }
}
