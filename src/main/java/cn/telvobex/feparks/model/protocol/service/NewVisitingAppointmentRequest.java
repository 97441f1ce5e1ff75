package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class NewVisitingAppointmentRequest extends Request {
    private String att;
    private String openKey;

    public NewVisitingAppointmentRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("NewVisitingAppointmentRequest");
    }

    public void setAtt(String att) {
        this.att = att;
    }
}
