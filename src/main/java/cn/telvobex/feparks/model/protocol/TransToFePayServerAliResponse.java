package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TransToFePayServerAliResponse extends Response {
    private TransToFePayServerAliResponse.DataBean data;

    public TransToFePayServerAliResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String outTradeNo;
        private String payInfo;

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public String getPayInfo() {
            return payInfo;
        }
    }
}
