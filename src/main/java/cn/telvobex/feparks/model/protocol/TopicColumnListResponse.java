package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TopicColumnListResponse extends Response {
    private List<List<List<List<List<List<String>>>>>> topicColumnList;

    public List<List<List<List<List<List<String>>>>>> getTopicColumnList() {
        return topicColumnList;
    }
}
