/*
 * Creates an order for a phone or data top-up. The constructor sets the namespace to the class
 * name and fills the open key. The amount, business type, mobile, product key and flow type are
 * all strings that the caller sets and that start null. The fields match those of
 * GetFlowPrepayIdRequest, so the same values can fill either request.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 生成的订单可以用于手机、流量支付
 */

public class GenerateFlowOrderRequest extends Request {
    private String openKey;
    /**
     * total_fee is text, so the amount takes whatever format the caller passes, and no range is
     * checked.
     */
    private String total_fee;

    private String businessType;
    private String mobile;
    private String proKey;
    private String flowType;

    public GenerateFlowOrderRequest() {
        super.setNamespace("GenerateFlowOrderRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getBusinessType() {
        return businessType;
    }

    public String getFlowType() {
        return flowType;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProKey() {
        return proKey;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProKey(String proKey) {
        this.proKey = proKey;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }
}
