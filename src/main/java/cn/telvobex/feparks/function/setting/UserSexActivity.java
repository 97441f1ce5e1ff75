/*
 * Lets the user pick male or female. Each tap marks the chosen option and at once sends the choice
 * as the gender of a PersonInfoRequest, "1" for male and "0" for female. On success, the gender
 * read from the sent request is saved on the cached UserVO through UserManager, and
 * UserNickActivity is started as the next step while this screen stays on the back stack.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserSexActivityBinding;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.UserManager;

/**
 * 设置性别
 */
public class UserSexActivity extends BaseActivity {

    private UserSexActivityBinding binding;
    private UserVO user;

    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, UserSexActivity.class);
        return intent;
    }

    /**
     * Both options use this method; it shows a loading indicator, and the base sendRequest passes
     * success to onRequestSucceeded.
     */
    private void submitGender(String gender) {
        showDefaultLoading();
        PersonInfoRequest request = new PersonInfoRequest();
        request.setGender(gender);
        sendRequest(request, Response.class);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if(request instanceof PersonInfoRequest) {
            // The saved value is read back from the request, so it is the same "1" or "0" that was
            // sent.
            user.setSex(((PersonInfoRequest) request).getGender());
            UserManager.getInstance().saveUser(user);
            this.startActivity(UserNickActivity.getStartIntent(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_sex_select);
        user = UserManager.getInstance().getUser();
        // Neither check mark shows until the user taps an option.
        binding.maleCheck.setVisibility(View.GONE);
        binding.femaleCheck.setVisibility(View.GONE);

        binding.maleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark switches before the request returns, so it shows the tapped option even
                // while the request is still pending.
                binding.maleCheck.setVisibility(View.VISIBLE);
                binding.femaleCheck.setVisibility(View.GONE);
                submitGender("1");
            }
        });

        binding.femaleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.maleCheck.setVisibility(View.GONE);
                binding.femaleCheck.setVisibility(View.VISIBLE);
                submitGender("0");
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
