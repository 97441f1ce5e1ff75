/*
 * Holds the parameters for the getRandomPaynum call; only openKey is filled in by the constructor,
 * so nonce_str and sign stay null until the caller sets them.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetPayTokenRequest extends Request4RESTful {
    private static String URL = "getRandomPaynum";
    private String openKey;
    private String nonce_str;
    private String sign;

    public GetPayTokenRequest() {
        this.url = URL;
        // isWithHttps is not touched, so the value set by Request4RESTful applies.
        openKey = OpenKeyUtils.getEncodedOpenKey();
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

    public void setNonce_str(String nonce_str) {
        this.nonce_str = nonce_str;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
