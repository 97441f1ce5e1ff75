package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class YellowPageVO implements Serializable {
    private String hname;
    private String logo;
    private String releaseTel;
    private String wnet;

    public String getHname() {
        return hname;
    }

    public String getLogo() {
        return logo;
    }

    public String getReleaseTel() {
        return releaseTel;
    }

    public String getWnet() {
        return wnet;
    }
}
