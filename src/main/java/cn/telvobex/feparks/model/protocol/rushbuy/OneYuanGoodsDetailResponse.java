/*
 * Carries one item's detail as strings read through getters only, covering progress, counts,
 * prices, lottery state, opening time, content link and a user's name and image. Any field never
 * filled stays null.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsDetailResponse extends Response {
    private String bfb;
    private String buycount;
    /**
     * canBuy and is_join are text, not booleans, so checks compare strings and must allow null.
     */
    private String canBuy;
    private String contenturl;
    private String imgs;
    private String is_join;
    private String is_join_count;
    private String join_count;
    private String lottery_num;
    private String lottery_status;
    /**
     * need_count, buycount and join_count are text, so any arithmetic, such as "100" minus "40"
     * giving 60, needs both values parsed first and guarded against null.
     */
    private String need_count;
    private String open_time;
    private String periods;
    private String sumPrice;
    private String title;
    /**
     * unitPrice and sumPrice stay as the text received, so formatting or summing them is up to the
     * caller.
     */
    private String unitPrice;
    private String userimg;
    private String username;

    public String getBfb() {
        return bfb;
    }

    public String getBuycount() {
        return buycount;
    }

    public String getCanBuy() {
        return canBuy;
    }

    public String getContenturl() {
        return contenturl;
    }

    public String getImgs() {
        return imgs;
    }

    public String getIs_join() {
        return is_join;
    }

    public String getIs_join_count() {
        return is_join_count;
    }

    public String getJoin_count() {
        return join_count;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public String getLottery_status() {
        return lottery_status;
    }

    public String getNeed_count() {
        return need_count;
    }

    public String getOpen_time() {
        return open_time;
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

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getUserimg() {
        return userimg;
    }

    public String getUsername() {
        return username;
    }
}
