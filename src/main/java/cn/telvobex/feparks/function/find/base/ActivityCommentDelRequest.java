/*
 * Request body for deleting one activity comment, identified by id and sent with an encoded open
 * key.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivityCommentDelRequest extends Request {
    private String openKey;
    private String id;

    public ActivityCommentDelRequest() {
        super.setNamespace("ActivityCommentDelRequest");
        // The key is read once when the object is built; a later setOpenKey call replaces it.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
