/*
 * Extends Request, not Request4RESTful: it sets a namespace instead of a url and holds only the
 * encoded open key.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class RechargePrepareRequest extends Request {
    private String openKey;

    public RechargePrepareRequest() {
        super.setNamespace("RechargePrepareRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

}
