/*
 * Requests the launch image data, carrying only the open key read at construction, with
 * isWithHttps set to false.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class LaunchImageRequest extends Request4RESTful {
    private static String URL = "/mobilev4/launch/launchImage";
    private String openKey;

    public LaunchImageRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
