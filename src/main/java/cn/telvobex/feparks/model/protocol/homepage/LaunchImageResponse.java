package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class LaunchImageResponse extends Response {
    private String formId;
    private String img;
    private String itemCode;
    private String pageId;
    private String url;

    public String getFormId() {
        return formId;
    }

    public String getImg() {
        return img;
    }

    public String getItemCode() {
        return itemCode;
    }

    public String getPageId() {
        return pageId;
    }

    public String getUrl() {
        return url;
    }
}
