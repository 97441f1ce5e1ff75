/*
 * Same payload as GenerateOrderRequest, an encoded open key and a total_fee amount string, but the
 * constructor registers it under the "GenerateAliThirdOrderRequest" namespace, so the two classes
 * differ only in that namespace.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GenerateOrderRequest2 extends Request {

    private String openKey;
    private String total_fee;//支付的金额

    public GenerateOrderRequest2() {
        super.setNamespace("GenerateAliThirdOrderRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
