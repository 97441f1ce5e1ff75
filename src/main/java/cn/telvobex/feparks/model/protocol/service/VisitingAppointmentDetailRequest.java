package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class VisitingAppointmentDetailRequest extends Request {
    private String id;
    private String openKey;

    public VisitingAppointmentDetailRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("VisitingAppointmentDetailRequest");
    }

    public void setId(String id) {
        this.id = id;
    }
}
