/*
 * Carries one order's details: order fields, contact fields, a list of line items and a list of
 * services. Every scalar, including qty and totalPrice, is a String, so callers that compute with
 * them must parse and handle null or non-numeric text.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.OrderItemVO;
import cn.telvobex.feparks.model.vo.resourcev5.ServiceVO;
import cn.telvobex.support.http.base.Response;
import java.util.ArrayList;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5OrderDetailResponse extends Response {
    private String address;
    private ArrayList<OrderItemVO> details;
    private String id;
    private String orderdate;
    private String orderno;
    private String pay_way;
    private String paytype;
    private String peopleMessage;
    private String peopleName;
    private String peoplePhone;
    private String phone;
    private String qty;
    private String resType;
    private String res_name;
    private List<ServiceVO> serviceInfo;
    private String status_code;
    private String timeout_end_time;
    private String totalPrice;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes the response's own
     * items.
     */
    public ArrayList<OrderItemVO> getDetails() {
        return details;
    }

    public String getId() {
        return id;
    }

    public String getOrderdate() {
        return orderdate;
    }

    public String getOrderno() {
        return orderno;
    }

    public String getPay_way() {
        return pay_way;
    }

    public String getPaytype() {
        return paytype;
    }

    public String getPeopleMessage() {
        return peopleMessage;
    }

    public String getPeopleName() {
        return peopleName;
    }

    public String getPeoplePhone() {
        return peoplePhone;
    }

    public String getPhone() {
        return phone;
    }

    public String getQty() {
        return qty;
    }

    public String getResType() {
        return resType;
    }

    public String getRes_name() {
        return res_name;
    }

    /**
     * Returns the stored list or null; no empty list is put in its place.
     */
    public List<ServiceVO> getServiceInfo() {
        return serviceInfo;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getTimeout_end_time() {
        return timeout_end_time;
    }

    /**
     * Returned as text exactly as stored; a value like "12.50" must be parsed by the caller, and
     * null means it was never filled.
     */
    public String getTotalPrice() {
        return totalPrice;
    }
}
