/*
 * Read-only holder of one receipt, exposing its five text fields through getters with no setters
 * or logic.
 */
package cn.telvobex.feparks.function.pay.bean;

/**
 * One receipt: who paid (name, account, avatar), when, and the amount in yuan.
 */
public final class GetHistoryReceiptsDetailDataVo {
    private String from_nickname;
    private String from_userimage;
    /**
     * The amount stays a string as held, with no parsing or formatting in this class.
     */
    private String total_fee_Y;
    private String from_username;
    private String create_time;

    public final String getFrom_nickname() {
        return from_nickname;
    }

    public final String getFrom_userimage() {
        return from_userimage;
    }

    public final String getTotal_fee_Y() {
        return total_fee_Y;
    }

    public final String getFrom_username() {
        return from_username;
    }

    public final String getCreate_time() {
        return create_time;
    }
}
