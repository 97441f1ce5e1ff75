package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class JuHePayResponse extends Response {
    private JuHePayResponse.DataBean data;

    public JuHePayResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String payInfo;
        private String payMethod;
        private String payNo;

        public String getPayInfo() {
            return payInfo;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayNo() {
            return payNo;
        }
    }
}
