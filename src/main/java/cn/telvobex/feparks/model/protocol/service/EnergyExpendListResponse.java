package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.EnergyVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class EnergyExpendListResponse extends Response {
    private List<EnergyVO> energyExpendList;

    public List<EnergyVO> getEnergyExpendList() {
        return energyExpendList;
    }
}
