/*
 * Request for one topic, whose id is given to the constructor, sent with an open key read at
 * construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

// 进行点赞操作
public class TopicPraiseRequest extends Request {
    private String topicid;

    public String getTopicid() {
        return topicid;
    }

    public void setTopicid(String topicid) {
        this.topicid = topicid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    private String openKey;

    /**
     * setTopicid and setOpenKey can replace both values after construction.
     */
    public TopicPraiseRequest(String topicid) {
        setNamespace("TopicPraiseRequest");
        this.openKey= OpenKeyUtils.getEncodedOpenKey();
        this.topicid=topicid;
    }
}
