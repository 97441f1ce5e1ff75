package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class AppConfigRequest extends Request {
    private String parkCode;
    private String openKey;

    public AppConfigRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("AppConfigRequest");
    }

    public AppConfigRequest(String parkCode) {
        this();
        this.parkCode = parkCode;
    }
}
