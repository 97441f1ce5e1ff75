/*
 * Holds the parameters for the shop/v2 createOrder call: openKey comes from OpenKeyUtils when the
 * object is built, while signData and payMethod are plain values the caller must supply through
 * the setters before use.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class JuhePayRequest extends Request4RESTful {

    private static String URL = "shop/v2/createOrder";
    private String openKey;
    private String signData;
    private String payMethod;

    public JuhePayRequest() {
        this.url = URL;
        // isWithHttps is left as Request4RESTful sets it.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public String getSignData() {
        return signData;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    public void setSignData(String signData) {
        this.signData = signData;
    }
}
