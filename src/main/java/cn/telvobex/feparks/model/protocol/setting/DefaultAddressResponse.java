package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class DefaultAddressResponse extends Response {
    private String addr;
    private String address;
    private String id;
    private String mob_phone;
    private String true_name;

    public String getAddr() {
        return addr;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }

    public String getMob_phone() {
        return mob_phone;
    }

    public String getTrue_name() {
        return true_name;
    }
}
