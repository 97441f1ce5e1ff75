package cn.telvobex.feparks.model.protocol.setting;

import cn.telvobex.feparks.model.vo.setting.OtherUserVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class ChangeIdentityListResponse extends Response {
    private List<OtherUserVO> otherUser;

    public List<OtherUserVO> getOtherUser() {
        return otherUser;
    }
}
