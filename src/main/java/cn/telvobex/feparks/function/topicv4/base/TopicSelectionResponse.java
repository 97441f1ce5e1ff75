package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

import cn.telvobex.support.http.base.Response;

/** One page of the plaza's editor selection. */
public class TopicSelectionResponse extends Response {
    private List<TopicSelectionItem> list;

    public List<TopicSelectionItem> getList() { return list; }
}
