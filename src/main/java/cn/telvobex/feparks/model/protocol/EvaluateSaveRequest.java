/*
 * Request model for the "EvaluateSaveRequest" namespace carrying an evaluation: a menu id, a
 * level, free-text content and an id, plus the encoded open key. The constructor sets the
 * namespace and key; the remaining fields are null until the caller sets them.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class EvaluateSaveRequest extends Request {

    private String openKey;
    private String menuid;
    /**
     * Level is a string, so any numeric rating is passed through exactly as the caller formats it.
     */
    private String level;
    private String content;
    private String id;

    public EvaluateSaveRequest() {
        super.setNamespace("EvaluateSaveRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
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

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
