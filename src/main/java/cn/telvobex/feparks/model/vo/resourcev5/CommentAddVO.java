/*
 * Collects the fields of a new comment on a resource; callers fill it through the setters, and
 * only img, res_name, score and times can be read back here.
 */
package cn.telvobex.feparks.model.vo.resourcev5;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class CommentAddVO implements Serializable {
    private String img;
    private String res_name;
    /**
     * Kept as a string, so a numeric rating must be formatted by the caller before setScore.
     */
    private String score;
    private String times;
    private String content;
    private String res_id;
    private String type;
    private String venues_id;

    public String getImg() {
        return img;
    }

    public String getRes_name() {
        return res_name;
    }

    public String getScore() {
        return score;
    }

    public String getTimes() {
        return times;
    }

    /**
     * content, res_id, type and venues_id have setters but no getters in this class, so within it
     * they are write-only.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRes_id(String res_id) {
        this.res_id = res_id;
    }

    public void setRes_name(String res_name) {
        this.res_name = res_name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVenues_id(String venues_id) {
        this.venues_id = venues_id;
    }
}
