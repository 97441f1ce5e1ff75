/*
 * Builds a hotel booking request in one step: the constructor takes every booking value, and the
 * openKey and namespace are fixed at construction.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Books a hotel room from one day to another for a contact. */
public class HotelOrderRequest extends Request {
    private String openKey;
    private String hotel_id;
    private String start_time;
    private String end_time;
    private String contact;
    private String phone;

    public HotelOrderRequest(String hotel_id, String start_time, String end_time, String contact, String phone) {
        setNamespace("HotelOrderRequest");
        // The key is read once here, so a request built before the key changes keeps the old
        // value.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        this.hotel_id = hotel_id;
        this.start_time = start_time;
        this.end_time = end_time;
        this.contact = contact;
        this.phone = phone;
    }
}
