/*
 * Holds one tab or entry of the topic main list: id, name, type, content text, image URL, and the
 * counts of releases and stars.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicMainListTabVO implements Serializable {
    private String content;
    private String id;
    private String imgUrl;
    private String name;
    /**
     * The two counts are ints, unlike the string fields, so they read as 0 when never set.
     */
    private int release_number;
    private int star_number;
    private String type;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    /**
     * imgUrl is the only field with no setter, so the class itself never changes it.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public int getRelease_number() {
        return release_number;
    }

    public int getStar_number() {
        return star_number;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelease_number(int release_number) {
        this.release_number = release_number;
    }

    public void setStar_number(int star_number) {
        this.star_number = star_number;
    }

    public void setType(String type) {
        this.type = type;
    }
}
