/*
 * Builds an appeal save request: the constructor fixes the openKey and namespace, then callers
 * fill res_type, title and cont through setters, and any left unset stays null.
 */
package cn.telvobex.feparks.model.protocol.resource;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class ResourcesAppealSaveRequest extends Request {
    private String openKey;
    private String res_type;
    private String title;
    private String cont;

    public ResourcesAppealSaveRequest() {
        // The key is taken once at construction, not when the request is sent.
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("ResourcesAppealSaveRequest");
    }

    public void setRes_type(String res_type) {
        this.res_type = res_type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }
}
