/*
 * A process-wide, lazily created singleton that reads and writes the logged-in user through a
 * fresh LoginUserManager on every call, so nothing is cached here. getUser never returns null:
 * with no current user it returns a new blank UserVO. saveUser ignores null and any user whose _id
 * is 0. The role checks and park-code getters each re-read the user.
 */
package cn.telvobex.support.utils;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.user.LoginUserManager;
import cn.telvobex.feparks.model.vo.UserVO;

public class UserManager {
    private static UserManager instance;
    
    private UserManager(){
    }
    
    public static synchronized UserManager getInstance(){
        if(instance == null){
            instance = new UserManager();
        }
        return instance;
    }
    
    public void saveUser(UserVO user){
        if(user!=null&&user.get_id()!=0){
            new LoginUserManager().updateUser(user);
        }
    }
    
    public void saveIsShowChange(String isShowChange){
        new LoginUserManager().saveShowChange(isShowChange);
    }
    
    public UserVO getUser(){
        UserVO user = new LoginUserManager().getCurrentUser();
        if(user!=null){
            return user;
        }
        return new UserVO();
    }
    
    public void logout(){
        try{
            UserVO vo = getUser();
            // Marks the user logged out before the session is cleared, but only for a user with a
            // user ID or of type "3"; any exception is printed and the remaining steps are
            // skipped.
            if(StringUtils.isNotEmpty(vo.getUserID())||"3".equals(vo.getUserType())){
                vo.setIsLogin(false);
                saveUser(vo);
            }
            new LoginUserManager().logout();
            AppInfo.getCache().clear();
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    
    public void persistUser(){
        UserVO vo = getUser();
        new LoginUserManager().deleteUser(vo);
    }
    
    public String getParkCode2() {
        return getUser().getParkCode();
    }

    // The names other callers use for getUser() and getParkCode2().
    public UserVO getCurrUserVO() {
        return getUser();
    }

    public String getParkCode() {
        return getParkCode2();
    }
    
    /**
     * 是否是0/2/3类用户
     */
    public boolean isStaffUser(){
        // Reads the user again for each comparison; a null type gives false.
        return "0".equals(getUser().getUserType())||"2".equals(getUser().getUserType())||"3".equals(getUser().getUserType());
    }
    
    /**
     * 是否是2类用户
     */
    public boolean isType2User(){
        return "2".equals(getUser().getUserType());
    }
    
    /**
     * 是否是4类用户
     */
    public boolean isType4User(){
        return "4".equals(getUser().getUserType());
    }
    
    /**
     * 获取标准的用户类型：4类返回为1；2类返回为0
     */
    public String getNormalizedUserType(){
        String userType = getUser().getUserType();
        // E.g. "4" gives "1" and "2" gives "0"; any other value, null included, is returned as it
        // is.
        if("4".equals(userType)){
            userType="1";
        }else if("2".equals(userType)){
            userType="0";
        }
        return userType;
    }
}
