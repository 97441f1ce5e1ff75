/*
 * Holds one topic row of the square lists. Most fields are strings, plus an int pinned flag, an
 * int star number, a nullable list number and an optional ad attached to the row. Most fields are
 * read-only here; only the follow count, id, follow flag, ad and list number have setters, so
 * those are the parts a row can change in place. Equality and hashing rest on the id alone, so a
 * row built from only an id stands for the full row in list and set lookups.
 */
package cn.telvobex.feparks.model.vo.square;

import com.kwad.sdk.api.KsFeedAd;
import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class TopicVO implements Serializable {
    private String comment_count;
    private String content;
    private String create_time;
    private String follow_count;
    private String headIcon;
    private String id;
    private String imgs;
    private String is_follow;
    /**
     * An int, so a row whose value was never filled reads 0.
     */
    private int is_top;
    /**
     * Java serialization skips this field, so a deserialized copy returns null from getKsFeedAd
     * until setKsFeedAd is called again.
     */
    private transient KsFeedAd ksFeedAd;
    /**
     * Integer rather than int, so getListNum returns null until setListNum runs; callers that
     * unbox it must check first.
     */
    private Integer listNum;
    private String thumbnail;
    private String topic_Square_content;
    private String topic_Square_id;
    private String topic_Square_name;
    private String topic_Square_releaseNumber;
    /**
     * Defaults to 0 like is_top, not null like the string counters.
     */
    private int topic_Square_starNumber;
    private String topic_tag_id;
    private String topic_v2_id;
    private String type;
    private String url;
    private String urlImg;
    private String urlTitle;
    private String userid;
    private String username;
    private String vip;
    private String is_reply;

    public String getComment_count() {
        return comment_count;
    }

    public String getContent() {
        return content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getFollow_count() {
        return follow_count;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_reply() {
        return is_reply;
    }

    public String getIs_follow() {
        return is_follow;
    }

    public int getIs_top() {
        return is_top;
    }

    public KsFeedAd getKsFeedAd() {
        return ksFeedAd;
    }

    public void setKsFeedAd(KsFeedAd ksFeedAd) {
        this.ksFeedAd = ksFeedAd;
    }

    public void setListNum(Integer listNum) {
        this.listNum = listNum;
    }

    public Integer getListNum() {
        return listNum;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTopic_Square_content() {
        return topic_Square_content;
    }

    public String getTopic_Square_id() {
        return topic_Square_id;
    }

    public String getTopic_Square_name() {
        return topic_Square_name;
    }

    public String getTopic_Square_releaseNumber() {
        return topic_Square_releaseNumber;
    }

    public int getTopic_Square_starNumber() {
        return topic_Square_starNumber;
    }

    public String getTopic_tag_id() {
        return topic_tag_id;
    }

    public String getTopic_v2_id() {
        return topic_v2_id;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlImg() {
        return urlImg;
    }

    public String getUrlTitle() {
        return urlTitle;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getVip() {
        return vip;
    }

    public void setFollow_count(String follow_count) {
        this.follow_count = follow_count;
    }

    /**
     * Changing the id changes equals and hashCode, so a row held in a HashSet or as a HashMap key
     * must be taken out before this call and put back after.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIs_follow(String is_follow) {
        this.is_follow = is_follow;
    }

    /** The same topic when the ids are: the topic lists find a row by a TopicVO that holds only its id (removeTopicById). */
    @Override
    public boolean equals(Object o) {
        // A null id makes the row unequal to everything, itself included, so rows without an id
        // are never matched; two rows with id "5" are equal whatever their other fields hold.
        return o instanceof TopicVO && id != null && id.equals(((TopicVO) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0; rows that are equal share a non-null id and so the same hash.
        return id == null ? 0 : id.hashCode();
    }
}
