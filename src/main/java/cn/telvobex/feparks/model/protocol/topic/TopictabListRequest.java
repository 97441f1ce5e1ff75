/*
 * Holds the query fields for the "TopicListRequestV2" namespace: a square id, a tag id, an int
 * type and the encoded open key, with the namespace and key fixed in the constructor and the rest
 * filled through setters.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class TopictabListRequest extends Request {
    /**
     * No getter or setter in this class touches pageSize, so it starts and stays null here.
     */
    private String pageSize;
    private String openKey;
    private String topSquareId;
    private String topicTagId;
    /**
     * An int, so it defaults to 0 until setType is called.
     */
    private int type;

    public TopictabListRequest() {
        super.setNamespace("TopicListRequestV2");
        openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getTopSquareId() {
        return topSquareId;
    }

    public String getTopicTagId() {
        return topicTagId;
    }

    public int getType() {
        return type;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setTopSquareId(String topSquareId) {
        this.topSquareId = topSquareId;
    }

    public void setTopicTagId(String topicTagId) {
        this.topicTagId = topicTagId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
