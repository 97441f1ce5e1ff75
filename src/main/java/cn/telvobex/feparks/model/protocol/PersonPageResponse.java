package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Response;
import java.io.Serializable;

/** Reply of the park server protocol, with the fields its callers read and set. */
public class PersonPageResponse extends Response {
    private PersonPageResponse.PersonInfoBean personInfo;

    public PersonPageResponse.PersonInfoBean getPersonInfo() {
        return personInfo;
    }

    public static class PersonInfoBean implements Serializable {
        private String isFollow;

        public String getIsFollow() {
            return isFollow;
        }
    }
}
