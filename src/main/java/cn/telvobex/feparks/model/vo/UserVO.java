/*
 * Maps the current user to the ORMLite table "user". Each annotated field becomes a column, _id is
 * the generated key, and isLogin and loginTime record the session beside the profile fields.
 * Getters and setters are plain accessors with no checks, so whatever a caller sets is what gets
 * persisted on the next save.
 */
package cn.telvobex.feparks.model.vo;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The logged-in user as LoginUserManager stores it: one row of the ORMLite table "user" (the
 * database keeps only the current user), plus its login state.
 */
@DatabaseTable(tableName = "user")
public class UserVO implements Serializable {
    /**
     * ORMLite derives each column name from the field name by default. Renaming any annotated
     * field here changes the column it reads and writes, and rows already stored no longer line up
     * with it.
     */
    @DatabaseField
    private int canChange;
    @DatabaseField
    private String enterprisePrivateId;
    @DatabaseField
    private String enterprise_name;
    @DatabaseField
    private String headerIcon;
    /**
     * isNewParks, like canChange and loginType, is a primitive int. It holds 0 until set, so a
     * stored 0 cannot be told apart from a value never assigned.
     */
    @DatabaseField
    private int isNewParks;
    @DatabaseField
    private String is_admin;
    @DatabaseField
    private String jpushTag;
    @DatabaseField
    private int loginType;
    @DatabaseField
    private String mail;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String parkCode;
    @DatabaseField
    private String parkName;
    @DatabaseField
    private String password;
    @DatabaseField
    private String passwordIsUpdated;
    @DatabaseField
    private String phone;
    @DatabaseField
    private String sex;
    @DatabaseField
    private String true_name;
    @DatabaseField
    private String userID;
    @DatabaseField
    private String userName;
    @DatabaseField
    private String userType;
    /**
     * generatedId makes ORMLite assign _id when the row is created, and a fresh object holds 0
     * here until then. get_id exposes the value but no setter exists, so only the database sets
     * it.
     */
    @DatabaseField(generatedId = true)
    private int _id;
    @DatabaseField
    private boolean isLogin;
    /**
     * loginTime is kept as a String, so its format is whatever the caller passes to setLoginTime.
     * Nothing here parses or checks it.
     */
    @DatabaseField
    private String loginTime;
    /**
     * mainParkCode, mainParkId, mainParkLogo and mainParkName, like parkId and parkLogo, have
     * setters but no getters in this class. They are written to the table, and only ORMLite reads
     * them back into the fields.
     */
    @DatabaseField
    private String mainParkCode;
    @DatabaseField
    private String mainParkId;
    @DatabaseField
    private String mainParkLogo;
    @DatabaseField
    private String mainParkName;
    @DatabaseField
    private String parkId;
    @DatabaseField
    private String parkLogo;

    public int getCanChange() {
        return canChange;
    }

    public String getEnterprisePrivateId() {
        return enterprisePrivateId;
    }

    public String getEnterprise_name() {
        return enterprise_name;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public int getIsNewParks() {
        return isNewParks;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public String getJpushTag() {
        return jpushTag;
    }

    public int getLoginType() {
        return loginType;
    }

    public String getMail() {
        return mail;
    }

    public String getNickName() {
        return nickName;
    }

    public String getParkCode() {
        return parkCode;
    }

    public String getParkName() {
        return parkName;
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

    public String getSex() {
        return sex;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserType() {
        return userType;
    }

    public int get_id() {
        return _id;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setCanChange(int canChange) {
        this.canChange = canChange;
    }

    public void setEnterprisePrivateId(String enterprisePrivateId) {
        this.enterprisePrivateId = enterprisePrivateId;
    }

    public void setEnterprise_name(String enterprise_name) {
        this.enterprise_name = enterprise_name;
    }

    public void setHeaderIcon(String headerIcon) {
        this.headerIcon = headerIcon;
    }

    /**
     * setIsLogin changes only the flag and leaves loginTime untouched. A caller that marks a login
     * and wants its time kept must also call setLoginTime.
     */
    public void setIsLogin(boolean isLogin) {
        this.isLogin = isLogin;
    }

    public void setIsNewParks(int isNewParks) {
        this.isNewParks = isNewParks;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public void setJpushTag(String jpushTag) {
        this.jpushTag = jpushTag;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMainParkCode(String mainParkCode) {
        this.mainParkCode = mainParkCode;
    }

    public void setMainParkId(String mainParkId) {
        this.mainParkId = mainParkId;
    }

    public void setMainParkLogo(String mainParkLogo) {
        this.mainParkLogo = mainParkLogo;
    }

    public void setMainParkName(String mainParkName) {
        this.mainParkName = mainParkName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setParkCode(String parkCode) {
        this.parkCode = parkCode;
    }

    public void setParkId(String parkId) {
        this.parkId = parkId;
    }

    public void setParkLogo(String parkLogo) {
        this.parkLogo = parkLogo;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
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

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setTrue_name(String true_name) {
        this.true_name = true_name;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
