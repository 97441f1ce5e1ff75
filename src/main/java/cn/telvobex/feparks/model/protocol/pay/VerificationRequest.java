/*
 * Holds only the encoded open key for the refund Verification call and clears the inherited
 * isWithHttps flag; the class exposes no getter or setter.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class VerificationRequest extends Request4RESTful {

    private static String URL = "/refund/Verification";

    private String openKey;

    public VerificationRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.isWithHttps = false;
    }
}
