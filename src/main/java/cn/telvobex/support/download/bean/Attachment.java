package cn.telvobex.support.download.bean;

import java.io.Serializable;

/**
 * An attachment of a news item or form as the server lists it: its id (also the download task's
 * key), file name, download URL and size text. Written from its callers.
 */
public class Attachment implements Serializable {
    private String id;
    private String name;
    private String url;
    private String size;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getSize() {
        return size;
    }
}
