package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AddressListResponse extends Response {
    private List addressList;

    public List getAddressList() {
        return addressList;
    }
}
