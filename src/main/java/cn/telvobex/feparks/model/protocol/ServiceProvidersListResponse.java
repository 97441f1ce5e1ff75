package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ProviderVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ServiceProvidersListResponse extends Response {
    private List<ProviderVO> providerList;

    public List<ProviderVO> getProviderList() {
        return providerList;
    }
}
