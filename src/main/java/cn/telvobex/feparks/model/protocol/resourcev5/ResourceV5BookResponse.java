/*
 * Carries the result of a booking: bizInfo and status_code sit on the reply itself, while the
 * nested DataBean holds the fee, detail and order id.
 */
package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5BookResponse extends Response {
    private String bizInfo;
    private ResourceV5BookResponse.DataBean data;
    private String status_code;

    public String getBizInfo() {
        return bizInfo;
    }

    /**
     * Returns null while data was never filled, so callers must check it before reading the order
     * id.
     */
    public ResourceV5BookResponse.DataBean getData() {
        return data;
    }

    public String getStatus_code() {
        return status_code;
    }

    public static class DataBean implements Serializable {
        private String actual_fee;
        private String detail;
        private String order_id;

        public String getActual_fee() {
            return actual_fee;
        }

        public String getDetail() {
            return detail;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
