/*
 * Request body for one activity's detail: the namespace names the server call, the encoded open
 * key is read when the request is built, and the caller sets the activity id.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Loads one activity's detail. */
public class ActivityDetailRequest extends Request {
    private String openKey;
    private String id;

    public ActivityDetailRequest() {
        super.setNamespace("ActivityDetailRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
}
