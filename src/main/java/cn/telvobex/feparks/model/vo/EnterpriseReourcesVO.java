package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class EnterpriseReourcesVO implements Serializable {
    private String img;
    private String pub_time;
    private String res_name;
    private String res_type;
    private String summary;

    public String getImg() {
        return img;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getSummary() {
        return summary;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
