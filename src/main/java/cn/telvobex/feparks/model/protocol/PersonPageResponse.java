package cn.telvobex.feparks.model.protocol;

import cn.telvobex.feparks.model.vo.PersonInfoVO;
import cn.telvobex.support.http.base.Response;

/** Reply of PersonPageRequest: the person whose home page is shown. */
public class PersonPageResponse extends Response {
    private PersonInfoVO personInfo;

    public PersonInfoVO getPersonInfo() {
        return personInfo;
    }
}
