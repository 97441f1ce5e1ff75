package cn.telvobex.feparks.function.topicv4.fragment;

/** The topic detail page's head: shows the topic's star state and count. */
public interface TopicHeaderListener {
    void setAgreeStatus(Boolean isAgree, String agreeCount);

    void setAgreeText(String agreeCount);
}
