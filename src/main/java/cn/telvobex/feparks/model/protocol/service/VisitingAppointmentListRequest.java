package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class VisitingAppointmentListRequest extends Request {
    private String openKey;

    public VisitingAppointmentListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("VisitingAppointmentListRequest");
    }
}
