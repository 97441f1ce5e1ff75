package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

import cn.telvobex.support.http.base.Response;

/** A special subject of the plaza: its title and its topics. */
public class TopicSpecialResponse extends Response {
    private String title;
    private List<SpecialItem> topicList;

    public String getTitle() { return title; }
    public List<SpecialItem> getTopicList() { return topicList; }
}
