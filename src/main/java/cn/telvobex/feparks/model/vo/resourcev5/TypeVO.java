package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TypeVO implements Serializable {
    private String title;
    private String type;

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
