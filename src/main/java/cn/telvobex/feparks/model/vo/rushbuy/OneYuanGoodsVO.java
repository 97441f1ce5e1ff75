/*
 * Describes one goods entry of the rush-buy list as read-only strings, including counts, periods
 * and price; id is the only field that can be set.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OneYuanGoodsVO implements Serializable {
    private String bfb;
    private String create_time;
    private String id;
    private String imgs;
    /**
     * is_join_count and need_count are text, so comparing them or computing a remainder requires
     * parsing first; as strings, "9" sorts after "10".
     */
    private String is_join_count;
    private String is_winning;
    private String need_count;
    private String periods;
    private String sumPrice;
    private String title;
    private String username;

    public String getBfb() {
        return bfb;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getId() {
        return id;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_join_count() {
        return is_join_count;
    }

    public String getIs_winning() {
        return is_winning;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getPeriods() {
        return periods;
    }

    public String getSumPrice() {
        return sumPrice;
    }

    public String getTitle() {
        return title;
    }

    public String getUsername() {
        return username;
    }

    /**
     * The only setter, so id is the one field a caller can change after construction.
     */
    public void setId(String id) {
        this.id = id;
    }
}
