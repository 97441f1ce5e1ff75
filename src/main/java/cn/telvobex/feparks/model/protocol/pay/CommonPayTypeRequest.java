/*
 * Asks which payment types are offered for a business name. It carries the open key and version
 * code filled at construction, with HTTPS turned off, and business_name stays null until it is
 * set.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class CommonPayTypeRequest extends Request4RESTful {
    private static String URL = "/mobile/generalpay/getPayType";
    private String openKey;
    private String versionCode;

    private String business_name;

    public CommonPayTypeRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // The version code becomes its string form through concatenation with an empty string, so
        // 57 is stored as "57".
        this.versionCode = "" + AppInfo.getVersionCode();
        isWithHttps = false;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
