/*
 * Request to delete one service provider, named by an id set through setId, with an open key read
 * in the constructor.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ServiceProvidersDelRequest extends Request{

    private String id;
    private String openKey;

    public ServiceProvidersDelRequest() {
        setNamespace("ServiceProvidersDelRequest");
        openKey= OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    /**
     * id stays null until this is called, since the constructor does not take it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
