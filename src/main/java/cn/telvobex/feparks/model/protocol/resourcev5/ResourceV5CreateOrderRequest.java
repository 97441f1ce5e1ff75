/*
 * Builds a request aimed at the createZyOrder path from an id and a resource type. It also stores
 * an encoded open key. Unlike most requests in this package it captures no park code.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ResourceV5CreateOrderRequest extends Request4RESTful {
    private static String URL = "/mobile/parkresource/createZyOrder";
    private String id, resType, openKey;

    /**
     * Both parameters are Strings, so passing them in the wrong order (resType first) still
     * compiles and silently swaps the values.
     */
    public ResourceV5CreateOrderRequest(String id, String resType) {
        url = URL;
        openKey = OpenKeyUtils.getEncodedOpenKey();
        isWithHttps = false;
        this.resType = resType;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getResType() {
        return resType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setResType(String resType) {
        this.resType = resType;
    }
}
