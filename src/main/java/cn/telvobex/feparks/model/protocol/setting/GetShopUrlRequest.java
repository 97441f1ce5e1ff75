/*
 * Targets a fixed relative path through Request4RESTful and carries only the encoded open key; the
 * constructor reads that key once and clears the inherited isWithHttps flag.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetShopUrlRequest extends Request4RESTful {
    private static String URL = "/mobile/rest/myOrder/getUrl";

    private String openKey;

    public GetShopUrlRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
