/*
 * A dialog that asks for the pay password in a grid input and checks it with the server. When the
 * grid fills, verifyPassword sends the SHA-1 hash of the entry through requestData.
 * onRequestSuccess saves the password, hides the keyboard, calls the listener and dismisses.
 * onRequestFailure clears the grid, except for error code "100", which shows a toast and keeps the
 * input. The close button dismisses the dialog or finishes the host activity, as set by
 * setFinishOnClose; both setters return this so they can be chained before showing.
 */
package cn.telvobex.feparks.function.pay.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayPasswordDialogBinding;
import cn.telvobex.feparks.model.protocol.ValidatePaypasswordRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseDialogFragment;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.view.password.GridPasswordView;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PayPasswordDialog extends BaseDialogFragment<PayPasswordDialogBinding> {

    /**
     * Optional; when it is null, a successful check just dismisses the dialog.
     */
    private Function0<Unit> listener;
    /**
     * Defaults to true, so the close button finishes the host activity unless
     * setFinishOnClose(false) is called.
     */
    private boolean finishActivityOnClose = true;
    private HashMap cache;

    public final PayPasswordDialog setListener(Function0<Unit> listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
        return this;
    }

    public final PayPasswordDialog setFinishOnClose(boolean finishActivityOnClose) {
        this.finishActivityOnClose = finishActivityOnClose;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.check_pay_password_fragment_dialog;
    }


    /**
     * The emptiness test reads the grid view, while the hash uses the argument passed from
     * onInputFinish. Any exception while hashing or sending clears the grid and shows an error
     * toast.
     */
    private final void verifyPassword(String password) {
        try {
            if (!StringUtils.isEmpty(((PayPasswordDialogBinding) binding).payPswView.getPassWord())) {

                ValidatePaypasswordRequest request = new ValidatePaypasswordRequest();
                // Only the hash of the password is put in the request.
                request.setPaypassword(Sha1Utils.sha1(password));
                // The result comes back through onRequestSuccess or onRequestFailure.
                requestData((Request4RESTful) request, Response.class);
            } else {
                Toast.makeText(getContext(), R.string.error_pay_password_empty, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            clearPasswordInput();
            Toast.makeText(getContext(), R.string.error_auth_card_2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Empties the grid so the user can type the password again.
     */
    private final void clearPasswordInput() {
        ((PayPasswordDialogBinding) binding).payPswView.clearPassword();
    }

    @Override
    protected void onRequestSuccess(Request request, Response response) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(response, "response");
        super.onRequestSuccess(request, response);
        // Saves the plain text the grid holds at response time, not the hash that was sent.
        PayUtils.savePayPassword(((PayPasswordDialogBinding) binding).payPswView.getPassWord());
        SystemUtils.hideKeyboard(getContext(), ((PayPasswordDialogBinding) binding).payPswView);
        Function0<Unit> listener = this.listener;
        if (listener != null) {

            listener.invoke();
        }
        // Dismisses even if the activity's state has already been saved.
        dismissAllowingStateLoss();
    }

    @Override
    protected void onRequestFailure(Request request, String errorCode, String message) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        Intrinsics.checkParameterIsNotNull(errorCode, "errorCode");
        super.onRequestFailure(request, errorCode, message);
        // Error code "100" shows a toast and returns, so the entered password stays in the grid.
        if (TextUtils.equals("100",errorCode)){
            ToastUtils.show("");
            return;
        }
        // Every other failure code clears the grid so the user can retype.
        this.clearPasswordInput();
    }

    @Override
    public void initViews() {
        ((PayPasswordDialogBinding) binding).payPswView.setOnPasswordChangedListener((GridPasswordView.OnPasswordChangedListener) (new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public final void onInputFinish(String it) {
                // Fires once the grid is full, so verification starts without a confirm button.
                PayPasswordDialog.this.verifyPassword(it);
            }
        }));
        ((PayPasswordDialogBinding) binding).closeView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // When finishing is turned off, only the dialog closes; otherwise the whole host
                // activity finishes, if there is one.
                if (!PayPasswordDialog.this.finishActivityOnClose) {
                    PayPasswordDialog.this.dismiss();
                } else {
                    FragmentActivity activity = PayPasswordDialog.this.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }

                }
            }
        }));
    }

    public void clearCache() {
        if (this.cache != null) {
            this.cache.clear();
        }

    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        // A dialog without a window raises a NullPointerException here.
        if (window == null) {
            Intrinsics.throwNpe();
        }

        // Keeps the soft keyboard open while the dialog shows, so typing can start at once.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        Intrinsics.checkExpressionValueIsNotNull(dialog, "super.onCreateDialog(sav\u2026ATE_ALWAYS_VISIBLE)\n    }");
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = this.getDialog();
        Intrinsics.checkExpressionValueIsNotNull(dialog, "dialog");
        Window window = dialog.getWindow();
        if (window == null) {
            Intrinsics.throwNpe();
        }

        WindowManager.LayoutParams attributes = window.getAttributes();
        // Dims the content behind the dialog to 70 percent.
        attributes.dimAmount = 0.7F;
        window.setAttributes(attributes);
    }
}
