/*
 * Describes an area in a selectable list: name, id and parent id as strings, plus a checked flag.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class AreaVO implements Serializable {
    private String area_name;
    /**
     * A primitive boolean, so a new AreaVO starts unchecked until setChecked(true) is called.
     */
    private boolean checked;
    private String id;
    private String area_parent_id;

    public String getArea_name() {
        return area_name;
    }

    public boolean getChecked() {
        return checked;
    }

    public String getId() {
        return id;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    /**
     * Write-only here; no getter returns area_parent_id.
     */
    public void setArea_parent_id(String area_parent_id) {
        this.area_parent_id = area_parent_id;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setId(String id) {
        this.id = id;
    }
}
