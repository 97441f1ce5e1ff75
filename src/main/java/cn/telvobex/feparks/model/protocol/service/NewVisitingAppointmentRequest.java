/*
 * Collects a visitor's appointment details (username, id_card, phone, car_no, the unit and person
 * visited, the date, the reason and att) along with the encoded open key. Each setter only stores
 * its argument and none checks or reformats it, so a value such as visiting_date goes out exactly
 * as the caller passed it.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class NewVisitingAppointmentRequest extends Request {
    private String att;
    private String openKey;
    private String username;
    private String id_card;
    private String phone;
    private String car_no;
    private String visiting_unit;
    private String visiting_person;
    private String visiting_date;
    private String visiting_reason;

    public NewVisitingAppointmentRequest() {
        // The open key is fetched once in the constructor, so a request reused after the key
        // changes keeps the earlier value.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("NewVisitingAppointmentRequest");
    }

    public void setAtt(String att) {
        this.att = att;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setCar_no(String car_no) {
        this.car_no = car_no;
    }

    public void setVisiting_unit(String visiting_unit) {
        this.visiting_unit = visiting_unit;
    }

    public void setVisiting_person(String visiting_person) {
        this.visiting_person = visiting_person;
    }

    public void setVisiting_date(String visiting_date) {
        this.visiting_date = visiting_date;
    }

    public void setVisiting_reason(String visiting_reason) {
        this.visiting_reason = visiting_reason;
    }
}
