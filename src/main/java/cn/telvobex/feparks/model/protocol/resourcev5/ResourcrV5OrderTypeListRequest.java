/*
 * Builds a request aimed at the getOrderTypeList path. It carries only an encoded open key and the
 * current park code, both captured by the no-argument constructor.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourcrV5OrderTypeListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/getOrderTypeList";
    private String openKey, parkscode;

    /**
     * No filter arguments are taken; the open key and park code read here are the only values
     * stored.
     */
    public ResourcrV5OrderTypeListRequest() {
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
