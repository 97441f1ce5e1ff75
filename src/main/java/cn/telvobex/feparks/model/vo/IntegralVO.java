package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The points reward that the home page pops up: its picture and the banner target it opens. */
public class IntegralVO implements Serializable {
    private String background_picture;
    private String method;
    private String resource_id;

    public String getBackground_picture() {
        return background_picture;
    }

    public String getMethod() {
        return method;
    }

    public String getResource_id() {
        return resource_id;
    }
}
