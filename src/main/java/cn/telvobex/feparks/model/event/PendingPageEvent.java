package cn.telvobex.feparks.model.event;

import java.io.Serializable;

/** The event its callers pass around, with the fields they read and set. */
public class PendingPageEvent implements Serializable {
    private String pageName;

    public String getPageName() {
        return pageName;
    }
}
