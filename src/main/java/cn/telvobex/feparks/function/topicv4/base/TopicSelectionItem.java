package cn.telvobex.feparks.function.topicv4.base;

/** One topic of the editor selection list (/mobile/topicPlaza/editorSelection). */
public class TopicSelectionItem {
    private String id;
    private String type;
    private String title;

    public String getId() { return id; }
    public String getType() { return type; }
    public String getTitle() { return title; }
}
