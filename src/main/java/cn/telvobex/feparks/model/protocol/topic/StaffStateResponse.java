/*
 * Exposes a response's msg, success flag and a nested result with isStaff and url, all through
 * getters only, with no setters in the class.
 */
package cn.telvobex.feparks.model.protocol.topic;

import cn.telvobex.support.http.base.Response;

public class StaffStateResponse extends Response {
    private String msg;

    private ResultBean result;

    private boolean success;

    public String getMsg() {
        return msg;
    }

    public ResultBean getResult() {
        return result;
    }

    public boolean isSuccess() {
        return success;
    }

    public static class ResultBean {
        /**
         * An int, not a boolean; the class gives no meaning to its values.
         */
        private int isStaff;
        private String url;

        public int getIsStaff() {
            return isStaff;
        }

        public String getUrl() {
            return url;
        }
    }
}
