package cn.telvobex.feparks.model.jsvo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class MiniProgramJson implements Serializable {
    private String description;
    private String hdImageData;
    private String path;
    private String title;
    private String userName;

    public String getDescription() {
        return description;
    }

    public String getHdImageData() {
        return hdImageData;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }
}
