package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class ServiceJson implements Serializable {
    private String id;
    private String url;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
}
