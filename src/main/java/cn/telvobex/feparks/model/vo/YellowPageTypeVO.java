package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class YellowPageTypeVO implements Serializable {
    private String id;
    private String pic;
    private String typename;

    public String getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getTypename() {
        return typename;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }
}
