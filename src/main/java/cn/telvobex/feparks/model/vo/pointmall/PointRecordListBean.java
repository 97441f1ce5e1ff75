package cn.telvobex.feparks.model.vo.pointmall;

import java.io.Serializable;
import java.util.List;

import cn.telvobex.support.callback.BaseResponse;

/** A page of the user's points record (FeparksApi.getIntegralRecordList). */
public class PointRecordListBean extends BaseResponse implements Serializable {
    private List<PointRecordVO> recordList;

    public List<PointRecordVO> getRecordList() {
        return recordList;
    }
}
