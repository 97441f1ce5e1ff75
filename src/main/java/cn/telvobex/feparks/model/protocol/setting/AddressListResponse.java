package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.feparks.model.vo.setting.AddressVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class AddressListResponse extends Response {
    private List<AddressVO> addressList;

    public List<AddressVO> getAddressList() {
        return addressList;
    }
}
