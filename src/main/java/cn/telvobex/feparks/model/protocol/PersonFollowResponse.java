package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PersonFollowVO;
import cn.telvobex.support.http.base.Response;
import java.util.List;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class PersonFollowResponse extends Response {
    private List<PersonFollowVO> personFollowList;

    public List<PersonFollowVO> getPersonFollowList() {
        return personFollowList;
    }
}
