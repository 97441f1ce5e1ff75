/*
 * Holds the parameters for the searchMyCardConsume call: the encoded open key and the app version
 * code, both captured when the object is built.
 */
package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.AppInfo;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class QueryUnCheckOrderRequest extends Request4RESTful {
    private static String URL = "sellerinfo/searchMyCardConsume";

    private String openKey;
    private String versionCode;

    public QueryUnCheckOrderRequest() {
        this.url = URL;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // String concatenation turns the version code into text; a numeric code of 42 becomes
        // "42".
        this.versionCode = AppInfo.getVersionCode() + "";
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }
}
