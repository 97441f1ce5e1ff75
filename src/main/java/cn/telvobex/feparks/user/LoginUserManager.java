/*
 * Persists the logged-in user. saveLogin turns a LoginResponse into a UserVO and stores it as the
 * single row of the ORMLite UserVO table. It then writes the card number, show-change flag,
 * enterprise id and mall token through PayUtils and PreferenceHelper. getCurrentUser reads that
 * row back, and updateUser and deleteUser change it directly. The instance methods print database
 * exceptions instead of throwing them, so callers see null or no effect on failure.
 */
package cn.telvobex.feparks.user;

import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.vo.ParkVO;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.preference.PreferenceHelper;
import cn.telvobex.support.storage.db.DatabaseHelper;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.launcher.AppLogoHelper;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class LoginUserManager {
    private void saveShowChangeFromLogin(LoginResponse response) {
        saveShowChange(response.getIsShowChange());
    }

    public static Dao<UserVO, Integer> getUserDao() throws SQLException {
        return DatabaseHelper.getInstance().getDao(UserVO.class);
    }

    private void saveCardNo(LoginResponse response) {
        PayUtils.setCardNo(response.getCard_no());
    }

    public void logout() {
        PayUtils.clearLoginInfo();
    }

    public void saveLogin(LoginResponse response) {
        UserVO user = new UserVO();
        user.setUserID(response.getId());
        user.setUserName(response.getUsername());
        user.setPassword(response.getPassword());
        user.setPhone(response.getPhone());
        user.setHeaderIcon(response.getHeaderIcon());
        // Login time is stored as the current epoch milliseconds turned into a string.
        user.setLoginTime(System.currentTimeMillis() + "");

        // attrs is optional; without it, the nickname, enterprise fields and push tag stay unset.
        if (response.attrs != null) {
            user.setNickName(response.attrs.nickName);
            user.setEnterprise_name(response.attrs.enterpriseName);
            user.setEnterprisePrivateId(response.attrs.enterprisePrivateId);
            user.setJpushTag(response.attrs.JpushTag);
        }

        user.setUserType(response.getUsertype());
        user.setTrue_name(response.getTrue_name());
        user.setIs_admin(response.getIsadmin());
        user.setMail(response.getEmail());
        user.setSex(response.getGender()+"");

        List<ParkVO> parks = response.getParksList();
        // Only the first park is used, and it fills both the main-park and current-park fields, so
        // both start equal. With no parks, all eight stay unset and the logo is never changed.
        if (parks != null && parks.size() > 0) {
            user.setMainParkId(parks.get(0).getId());
            user.setMainParkCode(parks.get(0).getParkscode());
            user.setMainParkName(parks.get(0).getParksname());
            user.setMainParkLogo(parks.get(0).getLogo());
            user.setParkId(parks.get(0).getId());
            user.setParkCode(parks.get(0).getParkscode());
            user.setParkName(parks.get(0).getParksname());
            user.setParkLogo(parks.get(0).getLogo());
            // The app logo is switched to attrs.parksCode only when app_logo_rule equals "1".
            if (response.attrs != null && StringUtils.isEqualNonEmpty("1", response.attrs.app_logo_rule)) {
                AppLogoHelper.changeLogo(response.attrs.parksCode);
            }
        }
        user.setIsNewParks(response.getIsNewParks());
        user.setCanChange(response.getCanChange());
        user.setIsLogin(true);
        user.setLoginType(response.getLoginType());
        user.setPasswordIsUpdated(response.getPasswordIsUpdated());
        // The user row is saved before the card number and preferences. A failed save is
        // swallowed, so those later steps still run.
        saveUser(user);
        saveCardNo(response);
        saveShowChangeFromLogin(response);

        PreferenceHelper.getInstance().put("enterpriseId", response.getEnterpriseid());
        PreferenceHelper.getInstance().put("SP_MALL_TOKEN", response.getMallToken());
    }

    public void saveUser(UserVO user) {
        // Any exception is printed and not rethrown, so the caller cannot tell whether the row was
        // written.
        try {
            Dao<UserVO, Integer> userDao = LoginUserManager.getUserDao();
            userDao.delete(userDao.queryForAll());// 目前只保存一个在数据库
            userDao.create(user);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveShowChange(String isShowChange) {
        // An empty or missing flag is stored as "0", so the preference always holds a value after
        // login.
        if (StringUtils.isNotEmpty(isShowChange)) {
            PreferenceHelper.getInstance().put("IS_SHOW_CHANGE", isShowChange);
        } else {
            PreferenceHelper.getInstance().put("IS_SHOW_CHANGE", "0");
        }
    }

    public UserVO getCurrentUser() {
        try {
            Dao<UserVO, Integer> userDao = getUserDao();
            List<UserVO> Users = userDao.queryForAll();
            // Returns the first row, which saveUser keeps as the only one. An empty table or a
            // SQLException yields null.
            if (Users.size() > 0)
                return Users.get(0);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void updateUser(UserVO vo) {
        try {
            Dao<UserVO, Integer> userDao = getUserDao();
            // ORMLite matches the row on the object's id field, and any error is printed and
            // ignored.
            userDao.update(vo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void deleteUser(UserVO vo) {
        try {
            Dao<UserVO, Integer> userDao = getUserDao();
            // Deletes the row matching vo; failures are printed and ignored, leaving the table
            // unchanged.
            userDao.delete(vo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
