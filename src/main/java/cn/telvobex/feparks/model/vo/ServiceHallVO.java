package cn.telvobex.feparks.model.vo;

import java.io.Serializable;
import java.util.List;

/** The data object its callers pass around, with the fields they read and set. */
public class ServiceHallVO implements Serializable {
    private List<ModuleVO> childList;
    private String itemname;

    public List<ModuleVO> getChildList() {
        return childList;
    }

    public String getItemname() {
        return itemname;
    }

    public void setChildList(List<ModuleVO> childList) {
        this.childList = childList;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }
}
