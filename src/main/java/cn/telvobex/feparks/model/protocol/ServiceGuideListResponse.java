package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ServiceGuideVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ServiceGuideListResponse extends Response {
    private List<ServiceGuideVO> serviceGuideList;

    public List<ServiceGuideVO> getServiceGuideList() {
        return serviceGuideList;
    }
}
