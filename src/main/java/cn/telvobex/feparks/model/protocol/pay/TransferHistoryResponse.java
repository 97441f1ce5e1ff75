package cn.telvobex.feparks.model.protocol.pay;

import cn.telvobex.feparks.model.vo.TransferAccountVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class TransferHistoryResponse extends Response {
    private List<? extends TransferAccountVO> listuser;

    public List<? extends TransferAccountVO> getListuser() {
        return listuser;
    }
}
