/*
 * Submits personal-info changes. Nickname, gender and header icon come from setters, and the
 * encoded open key comes from the constructor. Gender is a String here, while the responses in
 * this package hold it as an int, so callers convert it, e.g. 1 becomes "1". Unset fields stay
 * null.
 */
package cn.telvobex.feparks.model.protocol;

import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.utils.OpenKeyUtils;

/**
 * @desc 个人信息
 */
public class PersonInfoRequest extends Request {

    private String nickname;
    private String gender;
    private String headerIcon;
    private String openKey;

    public PersonInfoRequest() {
        super.setNamespace("PersonInfoRequest");
        this.openKey = OpenKeyUtils.getEncodedOpenKey();
    }

    public String getGender() {
        return gender;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOpenKey() {
        return openKey;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOpenKey(String openKey) {
        this.openKey = openKey;
    }
}
