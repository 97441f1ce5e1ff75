package cn.telvobex.feparks.model.vo.square;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class SquareTypeVO implements Serializable {
    private String id;
    private String img;
    private String is_allow_topic;
    private String model_id;
    private String name;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getIs_allow_topic() {
        return is_allow_topic;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
