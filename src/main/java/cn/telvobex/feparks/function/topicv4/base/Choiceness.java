package cn.telvobex.feparks.function.topicv4.base;

import java.util.List;

/** The plaza's editor picks block. */
public class Choiceness extends TopicInfo {
    private List<ChoicenessItem> list;

    public List<ChoicenessItem> getList() { return list; }
}
