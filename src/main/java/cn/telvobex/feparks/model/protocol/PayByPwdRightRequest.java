/*
 * RESTful query asking whether a payment may use a password. The constructor sets the url path and
 * the app version code, and the caller supplies member_id, nonce_str, sign and order_id. This
 * class computes nothing: sign is stored exactly as given.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;

/**
 * @desc 买单查询是否能用密码支付
 */
public class PayByPwdRightRequest extends Request4RESTful {

    private static String URL = "sellerinfo/paybyPwdRight";

    private String member_id;
    private String nonce_str;
    private String sign;
    private String order_id;
    private String versionCode;

    public PayByPwdRightRequest() {
        // this.url and super.url name the same inherited field, because this class declares no url
        // of its own.
        this.url = URL;
        // The numeric version code is turned into a string, e.g. 42 becomes "42". setVersionCode
        // can override it.
        versionCode = String.valueOf(AppInfo.getVersionCode());
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNonce_str() {
        return nonce_str;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getSign() {
        return sign;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
