package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.PayTrafficVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class FlowPackageResponse extends Response {
    private List<PayTrafficVO> flowpackageList;
    private String name;

    public List<PayTrafficVO> getFlowpackageList() {
        return flowpackageList;
    }

    public String getName() {
        return name;
    }
}
