package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.CostReportVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CostReportListResponse extends Response {
    private List<CostReportVO> costReportList;

    public List<CostReportVO> getCostReportList() {
        return costReportList;
    }
}
