/*
 * Exposes the contract list the reply holds; with no setter here, the list is null unless the
 * reply filled it.
 */
package cn.telvobex.feparks.model.protocol.service;

import cn.telvobex.feparks.model.vo.ContractVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply to ContractListRequest. */
public class ContractListResponse extends Response {
    private List<ContractVO> contractList;

    public List<ContractVO> getContractList() {
        return contractList;
    }
}
