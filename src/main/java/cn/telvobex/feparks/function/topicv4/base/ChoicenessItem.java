package cn.telvobex.feparks.function.topicv4.base;

/** One picked topic of the plaza (also a topic of a subject): id, type, title and picture. */
public class ChoicenessItem {
    private String id;
    private String type;
    private String title;
    private String imgUrl;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
    public String getImgUrl() { return imgUrl; }
}
