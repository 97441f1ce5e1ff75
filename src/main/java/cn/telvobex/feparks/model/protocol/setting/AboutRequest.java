/*
 * Describes one call to the platform configuration path through Request4RESTful; the constructor
 * fixes the relative URL, reads the encoded open key once and clears the inherited isWithHttps
 * flag.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AboutRequest extends Request4RESTful {
    private static String URL = "/mobile/platformCfg/getPlatformConfig";

    private String openKey;

    public AboutRequest() {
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
