/*
 * Requests the service-guide list of one type for the user's current park. The constructor takes
 * the type and reads the park code and the open key once.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.utils.UserManager;

public class ServiceGuideListRequest extends Request {

    private String parkscode;
    private String openKey;
    private String type;

    public String getOpenKey() {
        return openKey;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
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

    public ServiceGuideListRequest(String type) {
        setNamespace("ServiceGuideListRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        // The park code comes from UserManager's getParkCode2() at construction. If the user
        // switches park afterwards, this object keeps the old code unless setParkscode is called.
        parkscode = UserManager.getInstance().getParkCode2();
        this.type = type;
    }

}
