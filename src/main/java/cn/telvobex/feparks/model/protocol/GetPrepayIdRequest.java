/*
 * Request model for the "GetPrepayIdRequest" namespace; it carries the encoded open key, filled by
 * the constructor, and the payment amount string the caller places in total_fee.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetPrepayIdRequest extends Request {

    private String openKey;
    private String total_fee;//支付的金额

    public GetPrepayIdRequest() {
        super.setNamespace("GetPrepayIdRequest");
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
