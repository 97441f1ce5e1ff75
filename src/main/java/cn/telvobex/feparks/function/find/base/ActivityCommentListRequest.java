/*
 * Request body for an activity's comment list: the namespace names the server call, the encoded
 * open key is read once when the request is built, and the caller sets the activity id before
 * sending.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Loads a page of an activity's comments. */
public class ActivityCommentListRequest extends Request {
    private String openKey;
    private String id;

    public ActivityCommentListRequest() {
        super.setNamespace("ActivityCommentListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
