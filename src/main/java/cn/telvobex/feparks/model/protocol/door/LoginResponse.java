package cn.telvobex.feparks.model.protocol.door;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class LoginResponse extends Response {
    private LoginResponse.DataBean data;
    private int ret;

    public LoginResponse.DataBean getData() {
        return data;
    }

    public int getRet() {
        return ret;
    }

    public static class DataBean implements Serializable {
        private String client_id;

        public String getClient_id() {
            return client_id;
        }
    }
}
