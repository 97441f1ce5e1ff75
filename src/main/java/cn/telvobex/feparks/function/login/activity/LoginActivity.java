package cn.telvobex.feparks.function.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.telvobex.feparks.model.vo.UserVO;

/**
 * The personal login: the login host with the password tab (1) and the SMS code tab (2), opened
 * when a session ends and from the enterprise login's "personal account" switch.
 */
public class LoginActivity extends BaseLoginActivity {

    public static final LoginIntentBuilder companion = new LoginIntentBuilder();

    public static Intent startIntent(Context context) {
        return LoginIntentBuilder.newIntent(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getBinding().headTabLayout.setTabViewTitle(1, 2);
        getBinding().headTabLayout.setListener(this::showFragment);
        getBinding().headTabLayout.setTabType(1);
    }

    public static final class LoginIntentBuilder {
        public static Intent newIntent(Context context) {
            return new Intent(context, LoginActivity.class);
        }

        /** The forms fill in the account of the user last signed in, which is this user. */
        public static Intent newIntent(Context context, UserVO user) {
            return newIntent(context);
        }
    }
}
