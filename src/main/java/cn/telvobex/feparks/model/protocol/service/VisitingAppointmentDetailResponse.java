/*
 * Holds one visiting appointment as the reply returned it: the visitor's username, id_card, phone
 * and car_no, the unit, person, date and reason of the visit, att, orcode, and the status fields.
 * Every field is a string with a getter and no setter, so a field the reply omits reads as null.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class VisitingAppointmentDetailResponse extends Response {
    private String att;
    private String car_no;
    private String id_card;
    private String orcode;
    private String phone;
    private String reject_reason;
    /**
     * status and statusStr are kept side by side; nothing here derives one from the other.
     */
    private String status;
    private String statusStr;
    private String username;
    private String visiting_date;
    private String visiting_person;
    private String visiting_reason;
    private String visiting_unit;

    public String getAtt() {
        return att;
    }

    public String getCar_no() {
        return car_no;
    }

    public String getId_card() {
        return id_card;
    }

    public String getOrcode() {
        return orcode;
    }

    public String getPhone() {
        return phone;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getUsername() {
        return username;
    }

    public String getVisiting_date() {
        return visiting_date;
    }

    public String getVisiting_person() {
        return visiting_person;
    }

    public String getVisiting_reason() {
        return visiting_reason;
    }

    public String getVisiting_unit() {
        return visiting_unit;
    }
}
