/*
 * Builds the request for an advert by code against the relative path /mobile/advert/, carrying an
 * encoded open key taken when the request is built.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class AdvertRequest extends Request4RESTful {
    private static String URL = "/mobile/advert/";
    /**
     * Advert type codes as numeric strings; this class does not use them itself.
     */
    public static String TYPE_CZ = "1";
    public static String TYPE_CP = "2";
    public static String TYPE_KP = "4";
    public static String TYPE_JLSP = "6";
    public static String TYPE_XXL = "5";
    private String code;
    private String openKey;

    /**
     * code is the advert code. isWithHttps is set to false for this request.
     */
    public AdvertRequest(String code) {
        this.url = URL;
        // The key is read once here; setOpenKey replaces it later.
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.isWithHttps = false;
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public String getOpenKey() {
        return this.openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
