package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicColumnVO implements Serializable {
    private String columnname;
    private String id;

    public String getColumnname() {
        return columnname;
    }

    public String getId() {
        return id;
    }
}
