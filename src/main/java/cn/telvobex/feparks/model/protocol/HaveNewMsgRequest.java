/*
 * Request model for the "HaveNewMsgRequest" namespace; the constructor fills the namespace and the
 * encoded open key, its only field.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class HaveNewMsgRequest extends Request {

    private String openKey;

    public HaveNewMsgRequest() {
        super.setNamespace("HaveNewMsgRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }
}
