package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EvaluateSaveRequest extends Request {

    /**
     * The field and its accessors are spelled opneKey. Renaming it also renames getOpneKey and
     * setOpneKey, which callers use.
     */
    private String opneKey;
    private String menuid;
    private String level;
    private String content;
    private String id;

    /**
     * level, content, menuid and id all start null. Nothing here bounds level or checks it.
     */
    public EvaluateSaveRequest() {
        super.setNamespace("EvaluateSaveRequest");
        this.opneKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMenuid() {
        return menuid;
    }

    public void setMenuid(String menuid) {
        this.menuid = menuid;
    }

    public String getOpneKey() {
        return opneKey;
    }

    public void setOpneKey(String opneKey) {
        this.opneKey = opneKey;
    }
}
