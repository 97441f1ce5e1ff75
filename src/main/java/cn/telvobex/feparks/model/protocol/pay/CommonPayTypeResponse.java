package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CommonPayTypeResponse extends Response {
    private String is_support_ali;
    private String is_support_wechat;
    private String is_support_yft;

    public String getIs_support_ali() {
        return is_support_ali;
    }

    public String getIs_support_wechat() {
        return is_support_wechat;
    }

    public String getIs_support_yft() {
        return is_support_yft;
    }
}
