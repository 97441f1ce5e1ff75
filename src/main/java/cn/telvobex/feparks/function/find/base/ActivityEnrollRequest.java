/*
 * Enrollment form for one activity. It carries the applicant's real name, phone, job and
 * description, the activity id, and a list of extra joiners, sent with an encoded open key filled
 * in when the object is built.
 */
package cn.telvobex.feparks.function.find.base;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

import java.util.List;

public class ActivityEnrollRequest extends Request {
    private String openKey;
    private String realName;
    private String phone;
    private String job;
    private String descr;
    private String activeId;
    /**
     * The setter stores the caller's list itself, not a copy, so edits to that list after setting
     * also change this request.
     */
    private List<ActivityJoinerVO> userinfoList;

    public ActivityEnrollRequest() {
        super.setNamespace("ActivityEnrollRequest");
        // Captured at construction; setOpenKey can overwrite it before sending.
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getActiveId() {
        return activeId;
    }

    public String getDescr() {
        return descr;
    }

    public String getJob() {
        return job;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public List<ActivityJoinerVO> getUserinfoList() {
        return userinfoList;
    }

    public void setActiveId(String activeId) {
        this.activeId = activeId;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setUserinfoList(List<ActivityJoinerVO> userinfoList) {
        this.userinfoList = userinfoList;
    }
}
