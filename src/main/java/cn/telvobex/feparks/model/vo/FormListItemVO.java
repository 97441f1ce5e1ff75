/*
 * Holds one row of a form list with its title, time, level, status flag and ids. Setters exist
 * only for title, dataid and form_id.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class FormListItemVO implements Serializable {
    private String createTime;
    private String level;
    /**
     * createTime, level and spflag have no setters, so a hand-built item leaves them null.
     */
    private String spflag;
    private String title;
    private String dataid;
    private String form_id;

    public String getCreateTime() {
        return createTime;
    }

    public String getLevel() {
        return level;
    }

    public String getSpflag() {
        return spflag;
    }

    public String getTitle() {
        return title;
    }

    public String getDataid() {
        return dataid;
    }

    public String getForm_id() {
        return form_id;
    }

    /**
     * Setting the title does not touch the two ids, so each must be set on its own.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setDataid(String dataid) {
        this.dataid = dataid;
    }

    public void setForm_id(String form_id) {
        this.form_id = form_id;
    }
}
