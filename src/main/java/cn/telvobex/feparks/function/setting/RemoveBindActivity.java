/*
 * Shows the cached user's enterprise binding and lets the user cancel the enterprise
 * certification. removeBind asks for confirmation and then sends RemoveBindEnterpriseRequest. On
 * success the enterprise name and real name are cleared on the cached user and saved, a Dummy
 * event is posted, a toast confirms it and the screen closes.
 */
package cn.telvobex.feparks.function.setting;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.EnterpriseBindingBase;
import cn.telvobex.feparks.model.event.Dummy;
import cn.telvobex.feparks.model.protocol.RemoveBindEnterpriseRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.ConfirmDialog;

import de.greenrobot.event.EventBus;

public class RemoveBindActivity extends BaseActivity {
    private EnterpriseBindingBase binding;
    private UserVO user;

    /**
     * Both fields are cleared to empty strings rather than null before the user is saved.
     */
    private void onTopicLoaded() {
        user.setEnterprise_name("");
        user.setTrue_name("");
        UserManager.getInstance().saveUser(user);
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        // Every success takes this path, and the only request this screen sends is the unbind
        // request.
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        onTopicLoaded();
        // MyHeadActivity also subscribes to Dummy, so other screens on EventBus are told that the
        // profile changed.
        EventBus.getDefault().post(new Dummy());
        ToastUtils.showToast("取消认证成功");
        finish();
    }

    @Override
    protected void onRequestFailed(Request request, String errorCode, String message) {
        super.onRequestFailed(request, errorCode, message);
        StringUtils.isEmpty(message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.setting_remove_bind_activity);
        bindToolbarDefault(binding);
        setTitleText(getString(R.string.bind_enterprise));
        user = UserManager.getInstance().getUser();
        // The layout shows the same user object that onTopicLoaded later clears and saves.
        binding.setUser(user);
    }

    public void removeBind(View button) {
        ConfirmDialog confirmDialog = new ConfirmDialog(this);
        confirmDialog.showConfirm("确定取消企业认证？");
        confirmDialog.setCallback(new ConfirmDialog.ConfirmCallback() {
            @Override
            public void onConfirm2() {
                RemoveBindEnterpriseRequest request = new RemoveBindEnterpriseRequest();
                sendRequest(request, Response.class);
                showDefaultLoading();
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
