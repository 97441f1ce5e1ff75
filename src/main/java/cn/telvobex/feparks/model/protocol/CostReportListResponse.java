package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class CostReportListResponse extends Response {
    private List<List<List<List<List<List<String>>>>>> costReportList;

    public List<List<List<List<List<List<String>>>>>> getCostReportList() {
        return costReportList;
    }
}
