/*
 * Carries the details of one winning record as strings read through getters only, covering dates,
 * exchange state, join counts, lottery number, images, a QR code value and share text. It declares
 * Serializable itself, so the fields declared here take part in Java serialization.
 */
package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class MyWinningDetailResponse extends Response implements Serializable {
    private String address_id;
    private String before_date;
    private String cashDesc;
    private String consum_type;
    private String end_date;
    private String exchange_info;
    /**
     * has_exchange is a String, not a boolean, so checks must compare its text; null means the
     * value was never filled.
     */
    private String has_exchange;
    private String id;
    private String imgs;
    private String is_join_count;
    /**
     * Counts such as join_count and is_join_count are text too and must be parsed before any
     * arithmetic, guarding against null.
     */
    private String join_count;
    private String leaveDesc;
    private String lottery_num;
    private String periods;
    /**
     * Held as a plain string; producing an image from it is left to the caller.
     */
    private String qrcode;
    private String share_content;
    private String share_title;
    private String share_url;
    private String title;
    private String wid;

    public String getAddress_id() {
        return address_id;
    }

    public String getBefore_date() {
        return before_date;
    }

    public String getCashDesc() {
        return cashDesc;
    }

    public String getConsum_type() {
        return consum_type;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getExchange_info() {
        return exchange_info;
    }

    public String getHas_exchange() {
        return has_exchange;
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

    public String getJoin_count() {
        return join_count;
    }

    public String getLeaveDesc() {
        return leaveDesc;
    }

    public String getLottery_num() {
        return lottery_num;
    }

    public String getPeriods() {
        return periods;
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getTitle() {
        return title;
    }

    public String getWid() {
        return wid;
    }
}
