package cn.telvobex.feparks.model.protocol.rushbuy;

import cn.telvobex.feparks.model.vo.rushbuy.OneYuanGoodsRecordVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class OneYuanGoodsRecordListResponse extends Response {
    private String isJoinCount;
    private List<OneYuanGoodsRecordVO> recordList;
    private String status;
    private String winningRate;

    public String getIsJoinCount() {
        return isJoinCount;
    }

    public List<OneYuanGoodsRecordVO> getRecordList() {
        return recordList;
    }

    public String getStatus() {
        return status;
    }

    public String getWinningRate() {
        return winningRate;
    }
}
