/*
 * Carries a refund application identified by a filecode that the caller sets; the open key is
 * filled at construction.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ApplyRefundRequest extends Request4RESTful {
    private static String URL = "/refund/applyRefund";
    private String openKey;

    private String filecode;

    public ApplyRefundRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getFilecode() {
        return filecode;
    }

    public void setFilecode(String filecode) {
        this.filecode = filecode;
    }
}
