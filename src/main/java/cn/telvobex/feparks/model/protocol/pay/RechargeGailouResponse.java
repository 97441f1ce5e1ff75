package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.FloorVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class RechargeGailouResponse extends Response {
    private List<FloorVO> data;

    public List<FloorVO> getData() {
        return data;
    }
}
