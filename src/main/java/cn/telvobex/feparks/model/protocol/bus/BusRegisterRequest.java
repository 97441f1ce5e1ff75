package cn.telvobex.feparks.model.protocol.bus;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request4RESTful;

/** REST request of the bus service (/mobile/bus/busRegister), with the fields its callers read and set. */
public class BusRegisterRequest extends Request4RESTful {
    private String symptom;
    private String openKey;

    public BusRegisterRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        url = "/mobile/bus/busRegister";
    }

    public void setSymptom(String symptom) {
        this.symptom = symptom;
    }
}
