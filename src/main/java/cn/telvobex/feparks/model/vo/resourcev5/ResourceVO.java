package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ResourceVO implements Serializable {
    private String describe;
    private String id;
    private String image;
    private String moduleID;
    private String name;

    public String getDescribe() {
        return describe;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getModuleID() {
        return moduleID;
    }

    public String getName() {
        return name;
    }
}
