package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.support.utils.OpenKeyUtils;
import cn.telvobex.support.http.base.Request;

/** Request of the park server protocol, with the fields its callers read and set. */
public class NewOnlineAskRequest extends Request {
    private String openKey;
    private String title;
    private String content;

    public NewOnlineAskRequest() {
        openKey = OpenKeyUtils.getEncodedOpenKey();
        setNamespace("NewOnlineAskRequest");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
