package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class UserCancellationRequest extends Request {
    private String code;
    private String phoneNo;
    private String type;
    private String openKey;

    public UserCancellationRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("UserCancellationRequest");
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setType(String type) {
        this.type = type;
    }
}
