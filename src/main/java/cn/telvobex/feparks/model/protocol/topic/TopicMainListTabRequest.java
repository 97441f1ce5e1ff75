/*
 * Builds one of two namespace requests from a single class, carrying pageSize, a String type and
 * the encoded open key.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * 广场标签和话题标签
 */
public class TopicMainListTabRequest extends Request {
    private String pageSize;

    private String type;

    private String openKey;

    /**
     * The int argument only picks the namespace: 0 gives "TopSquareListRequest", any other value
     * such as 1 gives "TopicTagListRequest"; the String type field is separate and stays null
     * until setType.
     */
    public TopicMainListTabRequest(int type) {
        super.setNamespace(type == 0 ? "TopSquareListRequest" : "TopicTagListRequest");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setType(String type) {
        this.type = type;
    }
}
