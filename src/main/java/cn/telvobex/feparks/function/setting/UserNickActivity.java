/*
 * Lets the user enter a nickname, checks it locally, then sends it to the server in a
 * PersonInfoRequest. On success, the nickname read back from the sent request is stored on the
 * cached UserVO and saved through UserManager. Every open activity is then finished,
 * PersonalHomePageActivity is started and a LoginSuccessEvent is posted. Validation messages are
 * shown in the error area, and no request is sent.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.UserNickActivityBinding;
import cn.telvobex.feparks.function.login.event.LoginSuccessEvent;
import cn.telvobex.feparks.function.main.PersonalHomePageActivity;
import cn.telvobex.feparks.model.protocol.PersonInfoRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.ActivityUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

/**
 * 设置昵称
 */
public class UserNickActivity extends BaseActivity {

    private UserNickActivityBinding binding;
    /**
     * The cached user loaded in onCreate; it is updated and saved only after the request succeeds.
     */
    private UserVO user;


    public static Intent getStartIntent(Context context) {
        Intent intent = new Intent(context, UserNickActivity.class);
        return intent;
    }

    private void onTopicLoaded() {
        // Clearing the whole activity stack first means pressing back on the home page cannot
        // return to this setup flow.
        ActivityUtils.finishAllActivities();
        this.startActivity(PersonalHomePageActivity.createIntent(this));
        EventBus.getDefault().post(new LoginSuccessEvent(true));
        finish();
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof PersonInfoRequest) {
            // The nickname comes from the request object, not the response, so the saved value is
            // exactly what was sent.
            user.setNickName(((PersonInfoRequest) request).getNickname());
            UserManager.getInstance().saveUser(user);
            onTopicLoaded();
        }
    }

    /**
     * Shows a message in the error area; it returns without doing anything when the binding has no
     * errorText view.
     */
    public void showNickname(String out_msg) {

        if (binding.errorText == null) {
            return;
        }
        binding.errorText.setText(out_msg);
        binding.errorLayout.setVisibility(View.VISIBLE);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.user_nickname);
        user = UserManager.getInstance().getUser();
        // The error area starts hidden and is shown only by showNickname.
        binding.errorLayout.setVisibility(View.GONE);
        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Input is trimmed before each check, so a nickname made only of spaces counts as
                // empty.
                if (StringUtils.isEmpty(binding.nicknameEdit.getText().toString().trim())) {
                    showNickname("\u8bf7\u8f93\u5165\u4f60\u7684\u6635\u79f0");
                } else {
                    // The limit applies to the trimmed length: 20 characters pass, and 21 are
                    // rejected before any request is made.
                    if (binding.nicknameEdit.getText().toString().trim().length() > 20) {// 用户昵称长度
                        showNickname("");
                    } else {
                        // The loading indicator is shown before sending, and the base sendRequest
                        // delivers the success to onRequestSucceeded.
                        showDefaultLoading();
                        PersonInfoRequest request = new PersonInfoRequest();
                        request.setNickname(binding.nicknameEdit.getText().toString().trim());
                        sendRequest(request, Response.class);
                    }
                }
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
