package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CheckOrderResponse extends Response {
    private CheckOrderResponse.DataBean data;

    public CheckOrderResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private boolean paid;

        public boolean isPaid() {
            return paid;
        }
    }
}
