package cn.telvobex.feparks.function.topicv4.fragment;

/**
 * The plaza's topic types as the server sends them in "topicType": an article page, a picture topic,
 * a vote, and a special subject (opened as code 764 instead of the topic detail, 763).
 */
public final class TopicUserStore {
    public static final int BEAUTIFUL_TOPIC = 0;
    public static final int PICTURE_TOPIC = 1;
    public static final int VOTE_TOPIC = 2;
    public static final int SPECIAL_TOPIC = 3;
    public static final Companion Companion = new Companion();
    public static final Companion provider = Companion;

    public static final class Companion {
        public int getSpecialType() { return SPECIAL_TOPIC; }
        public int getTopicType0() { return BEAUTIFUL_TOPIC; }
        public int getTopicType1() { return PICTURE_TOPIC; }
        public int getTopicType2() { return VOTE_TOPIC; }
    }

    /** The lists read the special type under this name. */
    public static final class Provider {
        public static int getUserId() { return SPECIAL_TOPIC; }
    }
}
