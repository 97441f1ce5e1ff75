/*
 * Requests the header summary for consumption details, carrying only the open key read at
 * construction.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ConsumeListHeaderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/yftCosumeDetail";

    private String openKey;

    public ConsumeListHeaderRequest() {
        this.url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
