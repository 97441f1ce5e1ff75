package cn.telvobex.feparks.model.protocol.resourcev5;

import cn.telvobex.feparks.model.vo.resourcev5.ResourceVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ResourceV5MainResponse extends Response {
    private List<ResourceVO> resources;

    public List<ResourceVO> getResources() {
        return resources;
    }
}
