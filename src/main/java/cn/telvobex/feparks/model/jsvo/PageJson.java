package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PageJson implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
