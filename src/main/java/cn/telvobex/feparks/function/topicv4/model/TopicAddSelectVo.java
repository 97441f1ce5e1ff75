/*
 * Holds one topic column offered at publish time as plain fields. Each field has its own getter
 * and setter pair with no checks, so any value, null included, is kept exactly as given.
 */
package cn.telvobex.feparks.function.topicv4.model;

/**
 * One topic column offered when publishing a topic (title "#name#", its picture, counts of posts and stars).
 */
public class TopicAddSelectVo {
    private String id;
    /**
     * An int, so a column whose type was never set reads as 0 rather than null.
     */
    private int type;
    private String title;
    private String con;
    private String imgUrl;
    /**
     * Both counts are ints that default to 0 when never set, and their underscored names carry
     * through to the getters and setters.
     */
    private int star_number;
    private int release_number;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCon() { return con; }
    public void setCon(String con) { this.con = con; }
    public String getImgUrl() { return imgUrl; }
    public void setImgUrl(String imgUrl) { this.imgUrl = imgUrl; }
    public int getStar_number() { return star_number; }
    public void setStar_number(int star_number) { this.star_number = star_number; }
    public int getRelease_number() { return release_number; }
    public void setRelease_number(int release_number) { this.release_number = release_number; }
}
