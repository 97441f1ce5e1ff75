package cn.telvobex.feparks.function.topicv4.holder;

/** A plaza topic or subject tapped in a head block: opens its detail. */
public interface TopicClickListener {
    void onTopicClick(String type, String id, String title);

    default void onItemClick(String type, String id, String title) { onTopicClick(type, id, title); }
}
