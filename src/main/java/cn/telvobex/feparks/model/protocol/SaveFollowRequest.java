/*
 * Follow or unfollow request aimed at the user id given to the constructor. The action is chosen
 * through setFlag, and an open key is read at construction.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

public class SaveFollowRequest extends Request{

    /**
     * Candidate flag values. The constructor sets neither of them, so flag stays null until
     * setFlag receives FLAG_FOLLOW ("0") or FLAG_UNFOLLOW ("1").
     */
    public static final String FLAG_FOLLOW = "0";
    public static final String FLAG_UNFOLLOW = "1";

    private String befollow_userid;
    private String flag;

    private String openKey;

    public SaveFollowRequest(String befollow_userid) {
        setNamespace("SaveFollowRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
        this.befollow_userid = befollow_userid;
    }

    public String getBefollow_userid() {
        return befollow_userid;
    }

    public String getFlag() {
        return flag;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setBefollow_userid(String befollow_userid) {
        this.befollow_userid = befollow_userid;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
