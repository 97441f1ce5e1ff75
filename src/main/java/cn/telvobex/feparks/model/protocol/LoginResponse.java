/*
 * Holds the user record that a login call returns: account and profile strings, a few int flags, a
 * list of parks and a nested Attrs group of extra public strings. Most accessors pass values
 * through unchanged. isNews is the one that converts, turning the stored string into a boolean.
 * Some accessor names do not match their field names: getEnterprise_name and setEnterprise_name
 * use enterpriseName, and getNickname and setNickname use nickName. Code that looks values up by
 * name should check both spellings.
 */
package cn.telvobex.feparks.model.protocol;

import android.text.TextUtils;

import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.support.http.base.Response;

import java.util.List;

/**
 * @desc 请求用户登录信息成功后返回的实体
 */
public class LoginResponse extends Response {

    /**
     * attrs is public and has no accessors, so callers read it directly. It stays null until
     * something assigns it, so check for null before reading its fields.
     */
    public Attrs attrs;
    private String id;
    private String username;
    private String nickName;
    private String phone;
    private String email;
    private String password;
    private String usertype;
    /**
     * gender, isNewParks, canChange and loginType are ints, so they read 0 when never set rather
     * than null.
     */
    private int gender;
    private String isadmin;
    private String isNews;
    private String serverUrl;
    private String enterpriseid;
    private String enterpriseName;
    private String true_name;
    private int isNewParks;
    private String headerIcon;
    private String mallToken;
    private String is_trust;
    private String card_no;
    private int canChange;

    /**
     * These flags are kept as raw strings with no conversion here, unlike isNews; callers decide
     * what their values mean.
     */
    private String isShowChange;
    private String passwordIsUpdated;


    private int loginType;

    public int getCanChange() {
        return canChange;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getEmail() {
        return email;
    }

    public String getEnterprise_name() {
        return enterpriseName;
    }

    public String getEnterpriseid() {
        return enterpriseid;
    }

    public int getGender() {
        return gender;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getId() {
        return id;
    }

    public int getIsNewParks() {
        return isNewParks;
    }

    /**
     * Returns true only when the field equals exactly "1". TextUtils.equals accepts null, so null,
     * "0" or " 1" all give false without throwing.
     */
    public boolean isNews() {
        return TextUtils.equals("1", isNews);
    }

    public String getIsShowChange() {
        return isShowChange;
    }

    public String getIs_trust() {
        return is_trust;
    }

    public String getIsadmin() {
        return isadmin;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMallToken() {
        return mallToken;
    }

    public String getNickname() {
        return nickName;
    }

    /**
     * Returns the list reference as held, which is null until setParksList is called.
     */
    public List<ParkVO> getParksList() {
        return parksList;
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordIsUpdated() {
        return passwordIsUpdated;
    }

    public String getPhone() {
        return phone;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUsername() {
        return username;
    }

    public String getUsertype() {
        return usertype;
    }

    public void setCanChange(int canChange) {
        this.canChange = canChange;
    }

    public void setCard_no(String card_no) {
        this.card_no = card_no;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setEnterprise_name(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public void setEnterpriseid(String enterpriseid) {
        this.enterpriseid = enterpriseid;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsNewParks(int isNewParks) {
        this.isNewParks = isNewParks;
    }

    public void setIsNews(String isNews) {
        this.isNews = isNews;
    }

    public void setIsShowChange(String isShowChange) {
        this.isShowChange = isShowChange;
    }

    public void setIs_trust(String is_trust) {
        this.is_trust = is_trust;
    }

    public void setIsadmin(String isadmin) {
        this.isadmin = isadmin;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMallToken(String mallToken) {
        this.mallToken = mallToken;
    }

    public void setNickname(String nickname) {
        this.nickName = nickname;
    }

    public void setParksList(List<ParkVO> parksList) {
        this.parksList = parksList;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPasswordIsUpdated(String passwordIsUpdated) {
        this.passwordIsUpdated = passwordIsUpdated;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }


    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setUsertype(String usertype) {
        this.usertype = usertype;
    }

    /**
     * The field is declared after the methods, but Java allows member access regardless of
     * declaration order, so the accessors above work on it.
     */
    private List<ParkVO> parksList;


    /**
     * Attrs is a non-static inner class, so creating one with new needs an enclosing LoginResponse
     * instance.
     */
    public class Attrs {
        public String nickName;
        public String parksCode;
        public String JpushTag;
        public String app_logo_rule;
        public String enterpriseName;
        public String enterprisePrivateId;
    }
}
