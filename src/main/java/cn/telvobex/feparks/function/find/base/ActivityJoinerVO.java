/*
 * One signed-up person, Serializable so the join screens can pass it in intent extras, as
 * ActJoinListFragment does when it opens the edit screen.
 */
package cn.telvobex.feparks.function.find.base;

import java.io.Serializable;

/**
 * One person signed up for an activity (name, phone, job, note), with the list's selection state and
 * the row being edited.
 */
public class ActivityJoinerVO implements Serializable {
    private String id;
    private String realName;
    private String phone;
    private String job;
    private String descr;
    private boolean isSelected;
    /**
     * Stays 0 until setModifyPostion is called, the same value as the first row's position, so 0
     * alone does not tell an unset value from row 0.
     */
    private int modifyPostion;

    /**
     * id and job have getters only; ActJoinPersonalFragment copies both unchanged from a loaded
     * enrolment into its edit request.
     */
    public String getId() { return id; }
    public String getRealName() { return realName; }
    public void setRealName(String realName) { this.realName = realName; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public String getJob() { return job; }
    public String getDescr() { return descr; }
    public void setDescr(String descr) { this.descr = descr; }
    public boolean isSelected() { return isSelected; }
    public void setIsSelected(boolean selected) { this.isSelected = selected; }
    public int getModifyPostion() { return modifyPostion; }
    public void setModifyPostion(int modifyPostion) { this.modifyPostion = modifyPostion; }
}
