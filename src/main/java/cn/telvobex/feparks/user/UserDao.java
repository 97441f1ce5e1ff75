package cn.telvobex.feparks.user;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.utils.UserManager;

/** The topic list's access to the stored user: UserManager's current user (never null). */
public class UserDao {
    public UserVO getUser() {
        return UserManager.getInstance().getUser();
    }
}
