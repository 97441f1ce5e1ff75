/*
 * Handles server responses with error code 1007 or 1008, but only while the user is logged in. For
 * 1008 it opens the login screen on the top activity and passes the error message as an extra. For
 * 1007 it either saves the returned user data and opens a translucent screen at once, or first
 * shows a confirm dialog whose positive button does the same. The single instance remembers the
 * current dialog, so repeated 1007 responses replace or keep it rather than stacking dialogs, and
 * every public method is synchronized on that instance.
 */
package cn.telvobex.support.utils;

import android.content.DialogInterface;
import android.content.Intent;

import cn.telvobex.feparks.function.login.activity.LoginNewActivity;
import cn.telvobex.feparks.function.main.base.FloorYftResponse;
import cn.telvobex.feparks.model.protocol.LoginResponse;
import cn.telvobex.feparks.model.protocol.homepage.LaunchImageResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.TranslucentActivity;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.view.dialog.ConfirmDialog;

public class LoginErrorHandler {
    /**
     * Dialog shown for the latest 1007 response; it is set back to null when its positive button
     * is pressed.
     */
    private ConfirmDialog dialog;

    private LoginErrorHandler() {
    }

    private static class InstanceHolder {
        private static final LoginErrorHandler INSTANCE = new LoginErrorHandler();
    }

    public static LoginErrorHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    //登录异常
    public synchronized void handleErrorCode(Response response) {

            // The boolean result of handleLoginError is ignored here, and responses with any other
            // code are not touched.
            if ("1007".equals(response.getErrorCode()) || "1008".equals(response.getErrorCode())) {
                handleLoginError(response);
            }

    }

    //登录异常
    public synchronized boolean handleLoginError(Response response) {
        // Login responses are never treated as session errors, so this returns false before the
        // code is checked.
        if (response instanceof LoginResponse) {
            return false;
        }
        if ("1008".equals(response.getErrorCode())) {
            if (UserManager.getInstance().getUser().isLogin()) {
                Intent intent = LoginNewActivity.LoginIntents.newIntent(Utils.getTopActivity());
                intent.putExtra("1008", response.getErrorMessage());
                Utils.getTopActivity().startActivity(intent);
                return true;
            }
        } else if ("1007".equals(response.getErrorCode())) {

            if (UserManager.getInstance().getUser().isLogin()) {
                // Launch-image responses skip the dialog and save the user right away.
                if (response instanceof LaunchImageResponse) {
                    saveUserAndLaunch(response);
                    return true;
                }
                // 已有弹框显示时不再重复弹出
                if (dialog != null && dialog.isShowing()) {
                    // FloorYftResponse 不关闭已显示的弹框
                    if (!(response instanceof FloorYftResponse)) {
                        // Any other response type closes the dialog already showing, so that a new
                        // dialog with the latest message takes its place.
                        dialog.dismiss();
                    } else {
                        return true;
                    }
                }
                dialog = new ConfirmDialog.Builder(Utils.getTopActivity())
                        .setContent(response.getErrorMessage())
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                saveUserAndLaunch(response);
                                // The listener's own dialog parameter hides the field, so the
                                // field is reached through the outer instance.
                                LoginErrorHandler.this.dialog.dismiss();
                                LoginErrorHandler.this.dialog = null;
                            }
                        })
                        .create();
                dialog.show();
                return true;
            }
        }

        return false;
    }

    public synchronized void saveUserAndLaunch(Response response) {
        UserVO user = UserManager.getInstance().getUser();
        // 把返回的用户信息存进手机
        if (StringUtils.isNotEmpty(response.getUserData().getUsername())) {
            user.setUserName(response.getUserData().getUsername());
        }
        if (StringUtils.isNotEmpty(response.getUserData().getId())) {
            user.setUserID(response.getUserData().getId());
        }
        if (StringUtils.isNotEmpty(response.getUserData().getParksCode())) {
            user.setParkCode(response.getUserData().getParksCode());
        }
        user.setLoginTime("" + System.currentTimeMillis());

        UserManager.getInstance().saveUser(user);
            Utils.getTopActivity().startActivity(TranslucentActivity.newIntent(Utils.getTopActivity()));
    }
}
