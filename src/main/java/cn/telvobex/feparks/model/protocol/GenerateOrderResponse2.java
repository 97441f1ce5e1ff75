package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GenerateOrderResponse2 extends Response {
    private String data;

    public String getData() {
        return data;
    }

    public static class BizContent implements Serializable {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
