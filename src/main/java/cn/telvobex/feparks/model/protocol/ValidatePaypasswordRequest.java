/*
 * Sends a payment password to the "validatePaypassword" RESTful path with an open key read at
 * construction. The password is supplied through setPaypassword.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 验证支付密码
 */
public class ValidatePaypasswordRequest extends Request4RESTful {

    private static String URL = "validatePaypassword";


    private String openKey;
    private String paypassword;

    public ValidatePaypasswordRequest() {
        url = URL;
        // Unlike ReportStartRequest, ScanInfoRequest and WechatKeFuRequest, this constructor does
        // not set isWithHttps, so it keeps the base class's value.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPaypassword() {
        return paypassword;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPaypassword(String paypassword) {
        this.paypassword = paypassword;
    }
}
