/*
 * Delete request for an item named by id and type, both set through setters, with the namespace
 * and open key fixed by the constructor.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopicDelRequest extends Request{

    /**
     * id and type both stay null until their setters run.
     */
    private String id;
    private String type;

    private String openKey;

    public TopicDelRequest() {
        setNamespace("TopicDelRequest");
        openKey= OpenKeyUtils.getEncodedOpenKey();
    }

    public String getId() {
        return id;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }
}
