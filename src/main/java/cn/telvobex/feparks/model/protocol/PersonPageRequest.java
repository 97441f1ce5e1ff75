/*
 * Requests one user's home page using the user id passed to the constructor, together with the
 * encoded open key. Both values can be replaced through the setters before sending.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 个人主页信息
 */
public class PersonPageRequest extends Request {

    private String openKey;
    private String userid;

    public PersonPageRequest(String userid) {
        super.setNamespace("PersonPageRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.userid = userid;
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
