package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ReourcesAppealVO implements Serializable {
    private String cont;
    private String pub_time;
    private String res_type;
    private String title;

    public String getCont() {
        return cont;
    }

    public String getPub_time() {
        return pub_time;
    }

    public String getRes_type() {
        return res_type;
    }

    public String getTitle() {
        return title;
    }
}
