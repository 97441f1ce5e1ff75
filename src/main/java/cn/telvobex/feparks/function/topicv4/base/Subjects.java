package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

/** The plaza's special subjects block. */
public class Subjects extends TopicInfo {
    private List<SubjectsItem> list;

    public List<SubjectsItem> getList() { return list; }
}
