/*
 * Holds a park code and user id from a recharge response and checks them against the signed-in
 * user from UserManager.
 */
package cn.telvobex.feparks.function.pay.bean;

import android.text.TextUtils;

import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;

public class RechargeDemoResponse extends Response {
    public String parkscode;
    public String userid;

    public boolean isRedCent() {
        if (!TextUtils.isEmpty(this.parkscode) && !TextUtils.isEmpty(this.userid)) {
            UserVO currentUser = UserManager.getInstance().getUser();
            // Both fields must match the current user's park code and user ID; no current user
            // means false.
            return currentUser != null?TextUtils.equals(currentUser.getParkCode(), this.parkscode) && TextUtils.equals(currentUser.getUserID(), this.userid):false;
        } else {
            return false;
        }
    }
}
