package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** A forum post as its card shows it. */
public class ForumVO implements Serializable {
    private String content;
    private String create_time;

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }
}
