package cn.telvobex.feparks.function.topicv4.adapter;

/** A vote topic's submit: the ids of the checked options. */
public interface TopicVoteListener {
    void vote(String... ids);

    default void onVoteSubmit(String[] ids) { vote(ids); }
}
