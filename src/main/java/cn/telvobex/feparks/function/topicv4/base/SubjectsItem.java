package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

/** One special subject of the plaza with the topics it gathers. */
public class SubjectsItem {
    private String id;
    private String title;
    private String imgUrl;
    private List<ChoicenessItem> topicList;

    public String getId() { return id; }
    public String getTitle() { return title; }
    public String getImgUrl() { return imgUrl; }
    public List<ChoicenessItem> getTopicList() { return topicList; }
}
