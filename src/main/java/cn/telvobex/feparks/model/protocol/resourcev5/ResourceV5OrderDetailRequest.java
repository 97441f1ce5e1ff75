/*
 * Builds a request aimed at the viewOrder path for one order, named by a type and an id. It also
 * captures an encoded open key and the user's park code when constructed. Setters can overwrite
 * any of the four fields.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourceV5OrderDetailRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/viewOrder";
    private String type, openKey, parkscode, id;

    /**
     * Parameter order is type then id. Both are Strings, so a swapped call compiles and stores
     * each value in the wrong field.
     */
    public ResourceV5OrderDetailRequest(String type, String id) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.type = type;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
