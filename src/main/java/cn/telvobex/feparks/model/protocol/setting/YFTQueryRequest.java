/*
 * Puts the encoded open key into the query string instead of keeping it in a field.
 */
package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class YFTQueryRequest extends Request4RESTful {
    private static String URL = "/mobilev4/homepage/getYftJson?openKey=";

    public YFTQueryRequest() {
        // URL ends with "openKey=", so the result is that path followed directly by the key, fixed
        // at construction.
        url = URL + OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
    }
}
