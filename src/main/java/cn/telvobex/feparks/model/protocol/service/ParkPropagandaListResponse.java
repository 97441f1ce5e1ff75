package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ParkPropagandaVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ParkPropagandaListResponse extends Response {
    private List<ParkPropagandaVO> parkPropagandaList;

    public List<ParkPropagandaVO> getParkPropagandaList() {
        return parkPropagandaList;
    }
}
