package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.LafVO;
import java.util.List;
import cn.telvobex.support.http.base.Response;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class LostAndFoundListResponse extends Response {
    private List<LafVO> lafList;

    public List<LafVO> getLafList() {
        return lafList;
    }
}
