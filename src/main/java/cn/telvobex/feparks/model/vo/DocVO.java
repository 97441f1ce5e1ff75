/*
 * Describes one document with its size, id, name, upload time and URL. There are setters for
 * everything except uploadtime.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class DocVO implements Serializable {
    /**
     * The size stays text exactly as given. It is not converted between units.
     */
    private String attsize;
    private String id;
    private String name;
    /**
     * No setter exists for this field, so code that builds a DocVO by hand leaves it null.
     */
    private String uploadtime;
    private String url;

    public String getAttsize() {
        return attsize;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUploadtime() {
        return uploadtime;
    }

    public String getUrl() {
        return url;
    }

    public void setAttsize(String attsize) {
        this.attsize = attsize;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
