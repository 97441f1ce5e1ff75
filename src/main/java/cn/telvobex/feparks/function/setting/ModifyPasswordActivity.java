/*
 * Lets the signed-in user change their password. onCreate loads the cached user from UserManager,
 * shows the user name, masks both password fields, wires their show/hide toggles and asks for the
 * keyboard on the old-password field after a short delay. submit validates the input and sends an
 * UpdatePasswordRequest. onRequestSucceeded copies the new password hash from that request into
 * the cached user, saves it and closes the screen. The user field is set only in onCreate, so
 * onCreate must have run before submit or the success callback.
 */
package cn.telvobex.feparks.function.setting;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ModifyPasswordBinding;
import cn.telvobex.feparks.model.protocol.UpdatePasswordRequest;
import cn.telvobex.feparks.model.vo.UserVO;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.UserManager;

public class ModifyPasswordActivity extends BaseActivity {
    private ModifyPasswordBinding binding;
    private UserVO user;
    /**
     * Created while the activity is constructed on the main thread, so posted work runs on the
     * main looper; it is used only for the delayed keyboard request.
     */
    private Handler handler = new Handler();

    public static void start(Context context) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Showing swaps in HideReturnsTransformationMethod so the characters appear as typed; hiding
     * resets the input type to text-password instead. A null field is ignored. Afterwards the
     * cursor is put at the end whenever there is text, so it is not left elsewhere after the
     * change.
     */
    private void setPasswordVisible(EditText editText, boolean visible) {
        if (editText == null) return;
        if (visible) {
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        if (!TextUtils.isEmpty(editText.getText())) {
            editText.setSelection(editText.length());
        }
    }

    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        if (request instanceof UpdatePasswordRequest) {
            UpdatePasswordRequest updatePasswordRequest = (UpdatePasswordRequest) request;
            user.setPassword(updatePasswordRequest.getNewpassword());
            user.setLoginTime(System.currentTimeMillis() + "");
            UserManager.getInstance().saveUser(user);
            ToastUtils.showToast(R.string.update_succ);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.modify_password_activity);

        bindToolbarDefault(binding);
        setTitleText(getString(R.string.change_pwd));

        // The user is dereferenced at once, so a signed-in user must exist when this screen opens.
        user = UserManager.getInstance().getUser();
        binding.userNameText.setText(user.getUserName());

        // Both fields start masked, which matches the toggles' default unselected state.
        binding.oldPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.newPasswordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.oldPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selected state is flipped first and the new state is passed on, so the
                // toggle icon and the mask stay in step: the first tap selects it and reveals the
                // text.
                binding.oldPasswordToggle.setSelected(!binding.oldPasswordToggle.isSelected());
                setPasswordVisible(binding.oldPasswordEdit, binding.oldPasswordToggle.isSelected());
            }
        });
        binding.newPasswordToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.newPasswordToggle.setSelected(!binding.newPasswordToggle.isSelected());
                setPasswordVisible(binding.newPasswordEdit, binding.newPasswordToggle.isSelected());
            }
        });
        // Deferred by 360 ms rather than called directly in onCreate, where the field is not yet
        // in a shown window. showSoftInput is called with no flags.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                assert inputManager != null;
                inputManager.showSoftInput(binding.oldPasswordEdit, 0);
            }
        }, 360);
    }

    /**
     * Checks run in order: an empty old password stops first, then StringUtils.validatePassword
     * inspects both fields, and any non-null result is a message to show. The typed old password
     * is only validated; the old password sent is the one stored on the cached user.
     */
    public void submit(View button) {
        if (StringUtils.isEmpty(binding.oldPasswordEdit.getText().toString())) {
            ToastUtils.showToast(R.string.input_old_password);
            return;
        }
        String tip = StringUtils.validatePassword(binding.oldPasswordEdit.getText().toString(), binding.newPasswordEdit.getText().toString());
        if (tip != null) {
            ToastUtils.showToast(tip);
            return;
        }

        // The loading indicator is shown before sending; this class never dismisses it itself.
        showDefaultLoading();
        String openKey = UserManager.getInstance().getUser().getUserName();
        UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
        updatePasswordRequest.setOpenKey(openKey);
        updatePasswordRequest.setOldpassword(user.getPassword());
        // The new password is hashed with the user name in front: user name "u1" and input
        // "abc123" give SHA-1 of "u1abc123".
        updatePasswordRequest.setNewpassword(Sha1Utils.sha1(openKey + binding.newPasswordEdit.getText().toString()));
        sendRequest(updatePasswordRequest, Response.class);
    }
}
