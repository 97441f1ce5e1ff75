/*
 * Builds the request for the door lock user query path, holding the encoded open key that is
 * fetched once when the object is created.
 */
package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.utils.OpenKeyUtils;

public class GetDoorInfoRequest extends Request4RESTful {
    private static String URL = "/rest/usersync/queryLockUser";

    private String openKey;


    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    /**
     * isWithHttps is not assigned here, so it keeps whatever value the base class gives it.
     */
    public GetDoorInfoRequest() {
        this.url = URL;
        this.openKey =OpenKeyUtils.getEncodedOpenKey();

    }

}
