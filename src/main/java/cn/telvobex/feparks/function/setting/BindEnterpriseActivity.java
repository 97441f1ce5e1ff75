/*
 * Binds the current user to an enterprise in two steps. doNext sends the access code for
 * validation, and the response sets the enterprise name as the page title. bindEnterprise then
 * sends the code together with the entered real name. On success, the cached user gets the
 * enterprise name and true name and is saved, an EnterpriseBoundEvent is posted, and the screen
 * closes.
 */
package cn.telvobex.feparks.function.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayFormBindingBase;
import cn.telvobex.feparks.model.event.EnterpriseBoundEvent;
import cn.telvobex.feparks.model.protocol.BindEnterpriseRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoRequest;
import cn.telvobex.feparks.model.protocol.ValidateEnterpriseInfoResponse;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import de.greenrobot.event.EventBus;

/**
 * 园区绑定企业
 */

public class BindEnterpriseActivity extends BaseActivity {
    private PayFormBindingBase binding;
    /**
     * Loaded in onCreate and updated in place after a successful bind.
     */
    private UserVO user;

    /**
     * Set only by the validation response; it stays null if the bind succeeds before any
     * validation response has arrived.
     */
    private String enterpriseName;

    /**
     * Writes the enterprise name and the entered true name into the cached user and saves it
     * through UserManager.
     */
    private void onTopicLoaded() {
        user.setEnterprise_name(enterpriseName);
        user.setTrue_name(binding.trueNameEt.getText().toString());
        UserManager.getInstance().saveUser(user);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        // The loading dialog is dismissed for either request type before the result is handled.
        dismissLoadingDialog();

        if (request instanceof ValidateEnterpriseInfoRequest) {
            ValidateEnterpriseInfoResponse infoEntity = (ValidateEnterpriseInfoResponse) response;
            enterpriseName = infoEntity.getEnterp_name();
            binding.setTitle(enterpriseName);
        }
        else if (request instanceof BindEnterpriseRequest) {
            onTopicLoaded();
            EventBus.getDefault().post(new EnterpriseBoundEvent());
            ToastUtils.showToast("认证成功");
            this.finish();
        }
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String errorMessage) {
        super.onRequestFailed(request, errorCode, errorMessage);
        if (!StringUtils.isEmpty(errorMessage)) {
        }
    }

    /**
     * Only the name is checked here; the access code is sent as typed, even when empty.
     */
    public void bindEnterprise(View view) {
        String accessCode = binding.accessCodeEt.getText().toString();
        String name = binding.trueNameEt.getText().toString();
        if (StringUtils.isEmpty(name)) {
            ToastUtils.showToast("姓名不能为空");
            return;
        }
        BindEnterpriseRequest request = new BindEnterpriseRequest();
        request.setAccess_code(accessCode);
        request.setTrueName(name);
        sendRequest(request, Response.class);
        showDefaultLoading();
    }

    /**
     * An empty access code stops with a toast before any request is sent.
     */
    public void doNext(View view) {
        String accessCode = binding.accessCodeEt.getText().toString();
        if (StringUtils.isEmpty(accessCode)) {
            ToastUtils.showToast("企业认证码不能为空");
            return;
        }

        ValidateEnterpriseInfoRequest request = new ValidateEnterpriseInfoRequest();
        request.setAccess_code(accessCode);
        sendRequest(request, ValidateEnterpriseInfoResponse.class);
        showDefaultLoading();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_bind_enterprise_activity);

        bindToolbarDefault(binding);
        setTitleText(getString(R.string.bind_enterprise));
        user = UserManager.getInstance().getUser();
    }
}
