package cn.telvobex.feparks.function.topicv4.fragment;

/** The topic detail page reads the plaza's topic types (TopicUserStore) under these names. */
public final class TopicHelperKt {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int getBEAUTIFUL_TOPIC() { return TopicUserStore.BEAUTIFUL_TOPIC; }
        public int getPICTURE_TOPIC() { return TopicUserStore.PICTURE_TOPIC; }
        public int getVOTE_TOPIC() { return TopicUserStore.VOTE_TOPIC; }
    }
}
