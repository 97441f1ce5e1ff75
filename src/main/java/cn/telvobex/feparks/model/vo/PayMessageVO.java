package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PayMessageVO implements Serializable {
    private String actual_fee;
    private PayRewardVO rewardVO;
    private String detail;
    private String mch_name;
    private String order_id;

    public String getActual_fee() {
        return actual_fee;
    }

    public PayRewardVO getRewardVO() {
        return rewardVO;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setMch_name(String mch_name) {
        this.mch_name = mch_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }
}
