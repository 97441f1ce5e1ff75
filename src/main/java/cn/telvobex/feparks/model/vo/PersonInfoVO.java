/*
 * Holds a user's profile summary: nickname, header icon, follow flag, and the follow, followed-by
 * and toplist counts. The counts and the flag are kept as strings and returned unparsed. The class
 * has getters only, so the shown code never changes a field.
 */
package cn.telvobex.feparks.model.vo;

import java.io.Serializable;

/** The data object its callers pass around, with the fields they read and set. */
public class PersonInfoVO implements Serializable {
    private String befollowCount;
    private String followCount;
    private String headerIcon;
    private String isFollow;
    private String nickname;
    private String toplistCount;

    public String getBefollowCount() {
        return befollowCount;
    }

    public String getFollowCount() {
        return followCount;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public String getNickname() {
        return nickname;
    }

    public String getToplistCount() {
        return toplistCount;
    }
}
