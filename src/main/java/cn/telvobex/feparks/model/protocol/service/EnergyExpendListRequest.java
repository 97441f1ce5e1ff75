package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class EnergyExpendListRequest extends Request {
    private String type;
    private String year;
    private String openKey;

    public EnergyExpendListRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("EnergyExpendListRequest");
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
