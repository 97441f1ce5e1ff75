package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class BusRegisterRequest extends Request {
    private String symptom;

    public BusRegisterRequest() {
        setNamespace("BusRegisterRequest");
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
