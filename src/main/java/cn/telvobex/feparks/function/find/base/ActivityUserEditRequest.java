/*
 * Request body for changing one sign-up: the namespace names the server call, the encoded open key
 * is read at construction, and the setters fill the joiner's id, the action type and the person's
 * name, phone, job and note. The class has setters only, no getters.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/** Edits or removes one person signed up for an activity (actionType says which). */
public class ActivityUserEditRequest extends Request {
    private String openKey;
    private String id;
    private String actionType;
    private String realName;
    private String phone;
    private String job;
    private String descr;

    public ActivityUserEditRequest() {
        super.setNamespace("ActivityUserEditRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public void setId(String id) { this.id = id; }
    /**
     * ActJoinPersonalFragment sets an empty string here when it saves edits to an existing
     * enrolment.
     */
    public void setActionType(String actionType) { this.actionType = actionType; }
    public void setRealName(String realName) { this.realName = realName; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setJob(String job) { this.job = job; }
    public void setDescr(String descr) { this.descr = descr; }
}
