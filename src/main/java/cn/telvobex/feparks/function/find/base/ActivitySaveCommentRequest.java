/*
 * Posts a comment: the content text for the target id, with the encoded open key taken when the
 * object is created.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class ActivitySaveCommentRequest extends Request {
    private String openKey;
    private String id;
    /**
     * Stored as given; no length or emptiness check happens in this class.
     */
    private String content;

    public ActivitySaveCommentRequest() {
        super.setNamespace("ActivitySaveCommentRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
