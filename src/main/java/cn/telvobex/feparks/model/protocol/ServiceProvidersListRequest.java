/*
 * Lists service providers for the current park code, which is read from UserManager when the
 * object is built. Unlike its neighbours, it carries no open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.UserManager;

public class ServiceProvidersListRequest extends Request{

    private String type;
    private String parkscode;

    public ServiceProvidersListRequest() {
        setNamespace("ServiceProvidersListRequest");
        this.parkscode = UserManager.getInstance().getParkCode2();
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getType() {
        return type;
    }

    public void setParkscode(String parkscode) {
        this.parkscode = parkscode;
    }

    /**
     * The constructor does not set type, so it stays null until this call.
     */
    public void setType(String type) {
        this.type = type;
    }
}
