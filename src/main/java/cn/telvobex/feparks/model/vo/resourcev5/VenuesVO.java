package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** A venue in the venue list: its name and picture. */
public class VenuesVO implements Serializable {
    private String res_name;
    private String venues_img;

    public String getRes_name() {
        return res_name;
    }

    public String getVenues_img() {
        return venues_img;
    }
}
