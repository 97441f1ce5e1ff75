/*
 * Holds one park's id, code, name, logo and group as strings.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ParkVO implements Serializable {
    private String group;
    private String id;
    private String logo;
    private String parkscode;
    private String parksname;

    public String getGroup() {
        return group;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getParkscode() {
        return parkscode;
    }

    public String getParksname() {
        return parksname;
    }

    /**
     * group and parksname are the only settable fields. id, logo and parkscode have getters only,
     * so the class itself never changes them.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public void setParksname(String parksname) {
        this.parksname = parksname;
    }
}
