/*
 * Builds a request aimed at the viewComment path. It takes a type in the constructor, and res_type
 * and venues_id are filled later through setters. An encoded open key and the user's park code are
 * captured at construction.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ResourcrV5CommentListRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/viewComment";
    /**
     * Only type, openKey and parkscode are set by the constructor; res_type and venues_id stay
     * null until their setters run.
     */
    private String type, openKey, res_type, venues_id, parkscode;

    /**
     * type is distinct from res_type: the constructor fills type, while res_type has to be set
     * separately.
     */
    public ResourcrV5CommentListRequest(String type) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        parkscode = UserManager.getInstance().getParkCode2();
        isWithHttps = false;
        this.type = type;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getType() {
        return type;
    }

    public String getVenues_id() {
        return venues_id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }
}
