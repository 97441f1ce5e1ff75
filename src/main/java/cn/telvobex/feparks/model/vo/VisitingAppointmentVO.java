package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class VisitingAppointmentVO implements Serializable {
    private String id;
    private String statusStr;
    private String visiting_date;
    private String visiting_person;
    private String visiting_unit;

    public String getId() {
        return id;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getVisiting_date() {
        return visiting_date;
    }

    public String getVisiting_person() {
        return visiting_person;
    }

    public String getVisiting_unit() {
        return visiting_unit;
    }
}
