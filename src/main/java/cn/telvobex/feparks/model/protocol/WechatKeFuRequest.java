/*
 * Calls the "/app/customerService/contact" RESTful path over HTTPS, carrying only an open key read
 * at construction, with no accessors for it.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class WechatKeFuRequest extends Request4RESTful {

    private static String URL = "/app/customerService/contact";

    private String openKey;

    public WechatKeFuRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = true;
    }

}
