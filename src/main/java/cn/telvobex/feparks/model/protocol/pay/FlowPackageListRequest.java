/*
 * Lists top-up packages for a phone number, using one request for both phone credit and data
 * traffic. The namespace is the class name and the open key is filled at construction, while the
 * caller sets product_type and mobile.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 手机流量充值和流量包充值都使用
 */

public class FlowPackageListRequest extends Request {
    /**
     * These constants hold the same codes as the product_type note below. Use them when calling
     * setProduct_type, because nothing here checks the value.
     */
    public static final String BIZ_TYPE_PHONE = "1";
    public static final String BIZ_TYPE_TRAFFIC = "2";
    private String openKey;

    // 1-手机号充值
    // 2-流量充值
    private String product_type;
    //手机号
    private String mobile;

    public FlowPackageListRequest() {
        super.setNamespace("FlowPackageListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getMobile() {
        return mobile;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getProduct_type() {
        return product_type;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setProduct_type(String product_type) {
        this.product_type = product_type;
    }
}
