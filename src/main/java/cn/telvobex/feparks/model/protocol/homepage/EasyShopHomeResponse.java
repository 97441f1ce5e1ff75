package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.FloorVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class EasyShopHomeResponse extends Response {
    private List<FloorVO> overlyList;

    public List<FloorVO> getOverlyList() {
        return overlyList;
    }
}
