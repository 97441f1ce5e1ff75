package cn.telvobex.feparks.function.topicv4.base;

/** One option of a vote topic: its text, picture, share of the votes and whether it is checked. */
public class VoteOperations {
    private String id;
    private String content;
    private String imgUrl;
    private String percent;
    private boolean isChecked;

    public String getId() { return id; }
    public String getContent() { return content; }
    public String getImgUrl() { return imgUrl; }
    public String getPercent() { return percent; }
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean checked) { this.isChecked = checked; }
}
