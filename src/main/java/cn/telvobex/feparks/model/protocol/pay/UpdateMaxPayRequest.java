/*
 * Holds the parameters for the updateMaxPay call. Only openKey is filled in the constructor;
 * unlike TransferAccountsRequest no nonce is generated here, so nonce_str and sign stay null until
 * the caller sets them.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class UpdateMaxPayRequest extends Request4RESTful {
    private static String URL = "updateMaxPay";
    private String openKey;
    /**
     * Kept as a string and passed through unchanged; no numeric check is made here.
     */
    private String maxpay;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int use_max_pay;
    private String nonce_str;//随机数
    private String sign;//签名

    public UpdateMaxPayRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getMaxpay() {
        return maxpay;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getSign() {
        return sign;
    }

    public int getUse_max_pay() {
        return use_max_pay;
    }

    public void setMaxpay(String maxpay) {
        this.maxpay = maxpay;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUse_max_pay(int use_max_pay) {
        this.use_max_pay = use_max_pay;
    }
}
