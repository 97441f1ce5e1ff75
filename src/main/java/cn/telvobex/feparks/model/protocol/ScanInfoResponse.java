package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ScanInfoResponse extends Response {
    private ScanInfoResponse.DataBean data;

    public ScanInfoResponse.DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String odList;

        public String getOdList() {
            return odList;
        }
    }
}
