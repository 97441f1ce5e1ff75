package cn.telvobex.support.http.multipart;

import cn.telvobex.support.http.base.Response;

/**
 * The server's answer to a file upload: the stored attachment's id and address, or the guid the
 * files were filed under.
 */
public class AttachmentUpdateResponse extends Response {
    private String id;
    private String url;
    private String guid;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getGuid() {
        return guid;
    }
}
