/*
 * Request model for the "GenerateTokenRequest" namespace carrying only the encoded open key, which
 * the constructor fills, so a new instance needs no further setup.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GenerateTokenRequest extends Request {

    private String openKey;

    public GenerateTokenRequest() {
        super.setNamespace("GenerateTokenRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
