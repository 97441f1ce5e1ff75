package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class PaySuccessResponse extends Response {
    private String actual_pay;
    private String balance;
    private String integral;
    private String pay_way_desc;
    private String zs_fee_str;

    public String getActual_pay() {
        return actual_pay;
    }

    public String getBalance() {
        return balance;
    }

    public String getIntegral() {
        return integral;
    }

    public String getPay_way_desc() {
        return pay_way_desc;
    }

    public String getZs_fee_str() {
        return zs_fee_str;
    }
}
