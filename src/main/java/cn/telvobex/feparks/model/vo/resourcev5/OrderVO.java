/*
 * Describes an order as strings (status fields, pay type, quantity, total price and a timeout end
 * time) and holds its items as a list of OrderItemVO. Only status and status_code can change after
 * construction.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class OrderVO implements Serializable {
    private String consume_status;
    /**
     * getDetails returns this list itself, so edits to the list or its items change the order for
     * every holder.
     */
    private List<OrderItemVO> details;
    private String id;
    private String orderno;
    private String pay_type;
    private String qty;
    private String status;
    private String status_code;
    private String timeout_end_time;
    private String total_price;
    private String type;
    private String venues_id;

    public String getConsume_status() {
        return consume_status;
    }

    public List<OrderItemVO> getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getQty() {
        return qty;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTimeout_end_time() {
        return timeout_end_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getType() {
        return type;
    }

    public String getVenues_id() {
        return venues_id;
    }

    /**
     * Neither setter touches the other field, so a caller changing one of them leaves the other as
     * it was.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
