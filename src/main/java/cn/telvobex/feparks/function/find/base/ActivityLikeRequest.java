/*
 * Like request sent with a target id, a type string and the encoded open key.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 活动点赞。
 */
public class ActivityLikeRequest extends Request {
    /**
     * 点赞。
     */
    public ActivityLikeRequest() {
        super.setNamespace("ActivityLikeRequest");
        // This runs in the constructor even though the field is declared further down. Field
        // declarations without initializers do not reset a value, so the key assigned here
        // survives.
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
