package cn.telvobex.feparks.function.pay.bean;

/**
 * One receipt: who paid (name, avatar) and the amount in yuan.
 */
public final class GetHistoryReceiptsDetailDataVo {
    private String from_nickname;
    private String from_userimage;
    private String total_fee_Y;

    public final String getFrom_nickname() {
        return from_nickname;
    }

    public final String getFrom_userimage() {
        return from_userimage;
    }

    public final String getTotal_fee_Y() {
        return total_fee_Y;
    }
}
