package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.ExpertVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ExpertListResponse extends Response {
    private List<ExpertVO> expertList;

    public List<ExpertVO> getExpertList() {
        return expertList;
    }
}
