package cn.telvobex.feparks.function.topicv4.fragment;

/**
 * Constants of the topic plaza home: the comment sort tabs (hot first, then new) and the view types
 * of the plaza's head blocks.
 */
public final class TopicHome {
    public static final int TYPE_HOT = 0;
    public static final int TYPE_NEW = 1;
    /** The tab shown first (the hot sort). */
    public static final int homeType = TYPE_HOT;
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public int getTab1Type() { return TYPE_HOT; }
        public int getTab2Type() { return TYPE_NEW; }
    }

    public static final class TopicHomeType {
        public static int getChoicenessType() { return 1; }
        public static int getSubjectsType() { return 2; }
    }
}
