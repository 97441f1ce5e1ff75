package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class NewsJson implements Serializable {
    private String id;

    public String getId() {
        return id;
    }
}
