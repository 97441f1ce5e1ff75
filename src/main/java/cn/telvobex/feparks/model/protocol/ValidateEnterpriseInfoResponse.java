package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ValidateEnterpriseInfoResponse extends Response {
    private String enterp_name;

    public String getEnterp_name() {
        return enterp_name;
    }
}
