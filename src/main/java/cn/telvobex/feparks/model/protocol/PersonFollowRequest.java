/*
 * Fetches one user's follow list or fan list. The caller passes a user id and a type, and the
 * constructor adds the encoded open key.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 某一个人关注
 */
public class PersonFollowRequest extends Request {

    /**
     * Pass FOLLOW or FANS as the type argument. The constructor does not check the value, so any
     * other string is sent unchanged. These statics are not final, so an assignment anywhere
     * changes the value seen everywhere.
     */
    public static String FOLLOW = "0";
    public static String FANS = "1";

    private String openKey;
    private String type; //关注：0；粉丝：1
    private String userid;

    public PersonFollowRequest(String userid, String type) {
        super.setNamespace("PersonFollowRequest");
        this.userid = userid;
        this.type = type;
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getOpenKey() {
        return openKey;
    }

    public String getType() {
        return type;
    }

    public String getUserid() {
        return userid;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }
}
