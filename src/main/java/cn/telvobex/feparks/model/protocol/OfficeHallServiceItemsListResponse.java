package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.OfficeHallServiceItemsVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OfficeHallServiceItemsListResponse extends Response {
    private List<OfficeHallServiceItemsVO> flowList;

    public List<OfficeHallServiceItemsVO> getFlowList() {
        return flowList;
    }
}
