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

    public void setBackground_picture(String background_picture) {
        this.background_picture = background_picture;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setResource_id(String resource_id) {
        this.resource_id = resource_id;
    }
}
