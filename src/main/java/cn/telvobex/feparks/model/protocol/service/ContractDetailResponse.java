package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ContractItemVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply to ContractDetailRequest: the contract's items, a name and a value each. */
public class ContractDetailResponse extends Response {
    private List<ContractItemVO> itemList;

    public List<ContractItemVO> getItemList() {
        return itemList;
    }
}
