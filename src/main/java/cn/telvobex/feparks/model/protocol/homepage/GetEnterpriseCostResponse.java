/*
 * Carries a cost reply: costUrl, totals in a BillDetailCountVO, and two lists of BillDetailInfoVO,
 * all read through getters only.
 */
package cn.telvobex.feparks.model.protocol.homepage;

import cn.telvobex.feparks.model.vo.BillDetailCountVO;
import cn.telvobex.feparks.model.vo.BillDetailInfoVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class GetEnterpriseCostResponse extends Response {
    private String costUrl;
    private BillDetailCountVO count;
    /**
     * detailCostList and detailList share the element type BillDetailInfoVO but are separate
     * fields, so callers must pick the one they mean.
     */
    private List<BillDetailInfoVO> detailCostList;
    private List<BillDetailInfoVO> detailList;

    public String getCostUrl() {
        return costUrl;
    }

    public BillDetailCountVO getCount() {
        return count;
    }

    public List<BillDetailInfoVO> getDetailCostList() {
        return detailCostList;
    }

    public List<BillDetailInfoVO> getDetailList() {
        return detailList;
    }
}
