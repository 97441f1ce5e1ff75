package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class LoadUrlEvent implements Serializable {
    private String url;

    public LoadUrlEvent() {
    }

    public LoadUrlEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
