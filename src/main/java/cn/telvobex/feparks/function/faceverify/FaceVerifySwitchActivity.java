/*
 * Settings screen for switching face verification on and off. The switch and the link text mirror
 * the open_userface preference, refreshed on every resume and on each FaceStatusEvent. Turning the
 * switch on, or tapping the link, asks for confirmation and then opens FaceRecognitionActivity
 * with type 2. Turning it off asks for confirmation and sends a signed delete request; a failed or
 * rejected request turns the switch back on.
 */
package cn.telvobex.feparks.function.faceverify;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.FaceVerifySwitchBinding;
import cn.telvobex.feparks.model.event.FaceStatusEvent;
import cn.telvobex.feparks.model.event.Tag;
import cn.telvobex.feparks.model.protocol.DelFaceCertifiedRequest;
import cn.telvobex.feparks.model.protocol.DelFaceCertifiedResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseActivity;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.dialog.ConfirmDialog;

public class FaceVerifySwitchActivity extends BaseActivity {
    private FaceVerifySwitchBinding binding;
    private int pendingAction;

    public static Intent createIntent(Context context) {
        return new Intent(context, FaceVerifySwitchActivity.class);
    }

    /**
     * Called from onResume and on FaceStatusEvent, so the view re-reads the preference after
     * returning from recognition.
     */
    private void onTopicLoaded() {
        boolean isOpenUserface = FaceVerifyPrefs.isOpenUserface();
        if (isOpenUserface) {
            binding.faceSwitch.setChecked(true);
            binding.linkTextView.setVisibility(View.VISIBLE);
        } else {
            binding.faceSwitch.setChecked(false);
            binding.linkTextView.setVisibility(View.GONE);
        }
    }

    /**
     * The sign is computed after all the other fields are set, using the pay password. The answer
     * arrives in onRequestSucceeded or onRequestFailed, which revert the switch if needed.
     */
    private void onDisableConfirmed(DialogInterface dialog, int which) {
        DelFaceCertifiedRequest request = new DelFaceCertifiedRequest();
        request.setCardNo(PayUtils.getCardNo());
        request.setFaceType(FaceVerifyPrefs.getFaceType());
        request.setRandomStr(PayUtils.generateRandomCode());
        request.setUserid(UserManager.getInstance().getUser().getUserID());
        request.setSign(PayUtils.signObject(request, PayUtils.getPayPassword()));
        sendRequest(request, DelFaceCertifiedResponse.class);
        showDefaultLoading();
    }

    /**
     * isChecked is read as the state the user just switched to. The cancel handlers set it back to
     * the previous state.
     */
    private void onSwitchClick(View view) {
        if (binding.faceSwitch.isChecked()) {
            pendingAction = 1;
            showEnableDialog();
        } else {
            pendingAction = 3;
            showCloseDialog();
        }
    }

    private void bindListeners() {
        binding.faceSwitch.setOnClickListener(this::onSwitchClick);
        // A tap on the link goes to canCheck, which opens the dialog that leads to recognition.
        binding.linkTextView.setOnClickCallBack(this::canCheck);
    }

    private void canCheck(int pos) {
        pendingAction = 2;
        showDisableDialog();
    }

    /**
     * Cancelling the off-confirmation puts the switch back on.
     */
    private void onDisableCancelled(DialogInterface dialog, int which) {
        binding.faceSwitch.setChecked(true);
    }

    /**
     * Confirming goes to onCloseConfirmed, which opens recognition with type 2; cancelling
     * unchecks the switch again.
     */
    private void showEnableDialog() {
        new ConfirmDialog.Builder(this).setContent("")
                .setContentSize(15.0F)
                .setContentColor(Color.parseColor(""))
                .setNegativeButton(getString(R.string.cancel), this::onEnableCancelled)
                .setPositiveButton("", this::onCloseConfirmed)
                .create()
                .show();
    }

    private void onEnableConfirmed(DialogInterface dialog, int which) {
        startActivity(FaceRecognitionActivity.createIntent(this, 2));
    }

    /**
     * Confirming goes to onEnableConfirmed, which opens recognition with type 2. Cancel does
     * nothing because the switch was not changed on this path.
     */
    private void showDisableDialog() {
        new ConfirmDialog.Builder(this).setContent("")
                .setContentSize(15.0F)
                .setContentColor(Color.parseColor(""))
                .setNegativeButton(getString(R.string.cancel), FaceVerifySwitchActivity::ignoreDialogClick)
                .setPositiveButton("", this::onEnableConfirmed)
                .create().show();
    }

    private static void ignoreDialogClick(DialogInterface dialog, int which) {

    }

    /**
     * Only this dialog's confirm button sends the delete request.
     */
    private void showCloseDialog() {
        new ConfirmDialog.Builder(this).setContent("")
                .setContentSize(15.0F)
                .setContentColor(Color.parseColor(""))
                .setNegativeButton(getString(R.string.cancel), this::onDisableCancelled)
                .setPositiveButton(getString(R.string.app_guanbi), this::onDisableConfirmed)
                .create()
                .show();
    }

    private void onCloseConfirmed(DialogInterface dialog, int which) {
        startActivity(FaceRecognitionActivity.createIntent(this, 2));
    }

    private void onEnableCancelled(DialogInterface dialog, int which) {
        binding.faceSwitch.setChecked(false);
    }

    /**
     * A non-zero code toasts the server message and turns the switch back on. Code 0 posts a Tag
     * event and leaves the switch off.
     */
    @Override
    protected void onRequestSucceeded(Request request, Response response) {
        super.onRequestSucceeded(request, response);
        dismissLoadingDialog();
        if (response instanceof DelFaceCertifiedResponse) {
            DelFaceCertifiedResponse delCertifiedResponse = (DelFaceCertifiedResponse) response;
            if (delCertifiedResponse.getCode() != 0) {
                ToastUtils.showToast(delCertifiedResponse.getMessage());
                binding.faceSwitch.setChecked(true);
            } else {
                de.greenrobot.event.EventBus.getDefault().post(new Tag());
                ToastUtils.showToast("");
            }
        }
    }

    /**
     * Only a failed delete request restores the switch; other request types are left to the
     * superclass.
     */
    @Override
    protected void onRequestFailed(Request request, String message, String type) {
        super.onRequestFailed(request, message, type);
        if (request instanceof DelFaceCertifiedRequest) {
            binding.faceSwitch.setChecked(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.face_switch_activity);
        // Registering here lets onEventMainThread receive FaceStatusEvent. The initial switch
        // state is set by onResume, which runs after onCreate.
        de.greenrobot.event.EventBus.getDefault().register(this);
        bindToolbar(binding, true);
        setTitleText(getString(R.string.face_verify));
        bindListeners();
    }

    public void onEventMainThread(FaceStatusEvent event) {
        onTopicLoaded();
    }

    @Override
    public void onResume() {
        super.onResume();
        onTopicLoaded();
    }
}
