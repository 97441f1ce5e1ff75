/*
 * Describes a winner entry of the rush-buy goods as fourteen read-only strings, including dates,
 * periods, the user's name and image, and the wid and id keys. No setter exists, so code outside
 * the class cannot change its values through this type.
 */
package cn.telvobex.feparks.model.vo.rushbuy;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class OneYuanGoodsWinnerVO implements Serializable {
    /**
     * before_date, create_time and end_date are raw text, so ordering or comparing them depends on
     * their format and requires parsing.
     */
    private String before_date;
    private String cashDesc;
    private String consum_type;
    private String create_time;
    private String end_date;
    /**
     * Kept as text, so callers test its value by string comparison rather than as a boolean.
     */
    private String has_exchange2;
    private String id;
    private String imgs;
    private String is_join_count;
    private String periods;
    private String title;
    private String userimg;
    private String username;
    private String wid;

    public String getBefore_date() {
        return before_date;
    }

    public String getCashDesc() {
        return cashDesc;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getHas_exchange2() {
        return has_exchange2;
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

    public String getPeriods() {
        return periods;
    }

    public String getTitle() {
        return title;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }

    public String getWid() {
        return wid;
    }
}
