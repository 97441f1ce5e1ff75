package cn.telvobex.feparks.model.vo.gongzuotai;

import cn.telvobex.support.http.base.Response;

import java.io.Serializable;

/** Reply of /admin/aboutEnterpriseDatas: the services the user may apply for, and the user's type. */
public class ServiceApplyResponse extends Response {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String userType;

        public String getUserType() {
            return userType;
        }
    }
}
