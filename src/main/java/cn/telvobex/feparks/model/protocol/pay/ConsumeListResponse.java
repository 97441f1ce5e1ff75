package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.ConsumeVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ConsumeListResponse extends Response {
    private List<ConsumeVO> datas;

    public List<ConsumeVO> getDatas() {
        return datas;
    }
}
