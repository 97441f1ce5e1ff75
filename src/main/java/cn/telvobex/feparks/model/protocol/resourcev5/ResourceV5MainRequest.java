/*
 * Builds a request aimed at the getResourceList path. It carries only an encoded open key and the
 * current user's park code, both captured when the object is constructed.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5MainRequest extends Request4RESTful {
    // 主页

    private static String URL = "/mobile/parkresource/getResourceList";
    private String openKey, parkscode;

    /**
     * Takes no arguments: every value comes from OpenKeyUtils and UserManager at this moment, so
     * two instances built at different times may hold different values.
     */
    public ResourceV5MainRequest() {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }
}
