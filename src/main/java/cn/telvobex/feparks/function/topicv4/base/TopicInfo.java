package cn.telvobex.feparks.function.topicv4.base;

/** A block of the topic plaza's head list; topicType picks the holder that shows it (see TopicHome.TopicHomeType). */
public class TopicInfo {
    private int topicType;

    public int getTopicType() { return topicType; }
    public void setTopicType(int topicType) { this.topicType = topicType; }
}
