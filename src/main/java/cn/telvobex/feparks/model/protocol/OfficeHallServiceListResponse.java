package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ServiceHallVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OfficeHallServiceListResponse extends Response {
    private List<ServiceHallVO> ohsList;

    public List<ServiceHallVO> getOhsList() {
        return ohsList;
    }
}
