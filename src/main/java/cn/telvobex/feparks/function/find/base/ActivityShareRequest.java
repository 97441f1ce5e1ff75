/*
 * Share request carrying a target id, a type string and the encoded open key, shaped like the like
 * request.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityShareRequest extends Request {

    public ActivityShareRequest() {
        super.setNamespace("ActivityShareRequest");
        // Assigned before the field declaration in source order. This works because a field
        // declaration without an initializer does not overwrite the value.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    private String openKey;
    private String id;
    private String type;


    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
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

    public void setType(String type) {
        this.type = type;
    }
}
