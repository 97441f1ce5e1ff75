/*
 * Runs enterprise binding as a small state machine held in removeMode and bindStep. In remove mode
 * the dialog shows the bound enterprise, and OK calls both remove callbacks. In bind mode the
 * first OK passes the typed code to onValidateCode, and the caller answers with showError or
 * showBindStep. showBindStep stores the code and clears the field for the true name, and the next
 * OK calls onBindEnterprise with the stored code and that name. Set mode and names before the
 * dialog is created.
 */
package cn.telvobex.feparks.function.setting.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.telvobex.feparks.R;

/**
 * Enterprise binding dialog of the profile screens. Bind mode: step 1 asks the enterprise access code
 * (validated by the server), step 2 shows the enterprise name and asks the true name. Remove mode
 * shows the bound enterprise and confirms the unbinding.
 */
public class EnterpriseDialog extends DialogFragment {

    /** Callbacks in both vocabularies the profile screens use; each defaults to nothing. */
    public abstract static class EnterpriseDialogListener {
        /**
         * Forwards to onAccessCodeConfirm, so a subclass may override either name; overriding this
         * one drops the forward.
         */
        public void onValidateCode(String enterpriseCode) {
            onAccessCodeConfirm(enterpriseCode);
        }

        public void onAccessCodeConfirm(String accessCode) {
        }

        /**
         * Forwards to onBindConfirm in the same way, so either name can be overridden.
         */
        public void onBindEnterprise(String enterpriseCode, String userName) {
            onBindConfirm(enterpriseCode, userName);
        }

        public void onBindConfirm(String accessCode, String userName) {
        }

        public void onRemoveBinding() {
        }

        public void onRemoveConfirm() {
        }
    }

    /**
     * Decides the title, whether the input field is added, and which callbacks OK calls.
     */
    private boolean removeMode;
    /**
     * Stays false until showBindStep. It switches OK from reading an access code to reading a true
     * name.
     */
    private boolean bindStep;
    private String enterpriseName;
    private String trueName;
    /**
     * Holds the code from step 1, because the field is cleared for the true name.
     */
    private String accessCode;
    private EnterpriseDialogListener listener;
    private EditText input;
    private TextView messageText;
    private TextView errorText;

    public EnterpriseDialog setRemoveMode(boolean removeMode) {
        this.removeMode = removeMode;
        return this;
    }

    public EnterpriseDialog setBound(boolean bound) {
        return setRemoveMode(bound);
    }

    /**
     * Also updates the shown text if the dialog already exists, so the listener can show the name
     * once the code is accepted.
     */
    public EnterpriseDialog setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
        if (messageText != null) {
            messageText.setText(enterpriseName);
        }
        return this;
    }

    public EnterpriseDialog setTrueName(String trueName) {
        this.trueName = trueName;
        return this;
    }

    public EnterpriseDialog setListener(EnterpriseDialogListener listener) {
        this.listener = listener;
        return this;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public String getTrueName() {
        return trueName;
    }

    /** The access code was accepted: ask the true name. */
    public void showBindStep() {
        bindStep = true;
        // Before the dialog is built, only the step flag changes and no code is stored.
        if (input != null) {
            accessCode = input.getText().toString().trim();
            input.setText("");
            input.setHint("请输入真实姓名");
            errorText.setVisibility(View.GONE);
        }
    }

    public void showNextStep() {
        showBindStep();
    }

    public void showError(String error) {
        if (errorText != null) {
            errorText.setText(error);
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad / 2, pad, 0);
        messageText = new TextView(getActivity());
        // Remove mode joins the enterprise name and the true name (nothing when null) with a
        // space. Bind mode shows only the enterprise name.
        messageText.setText(removeMode ? enterpriseName + " " + (trueName == null ? "" : trueName) : enterpriseName);
        layout.addView(messageText);
        input = new EditText(getActivity());
        input.setHint("请输入企业认证码");
        // The field is also made in remove mode but left out of the layout, so nothing can be
        // typed there.
        if (!removeMode) {
            layout.addView(input);
        }
        errorText = new TextView(getActivity());
        errorText.setTextColor(0xFFE53935);
        errorText.setVisibility(View.GONE);
        layout.addView(errorText);
        AlertDialog dialog = new AlertDialog.Builder(getActivity())
                .setTitle(removeMode ? "解除企业绑定" : "绑定企业").setView(layout)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, null).create();
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onConfirm()));
        return dialog;
    }

    private void onConfirm() {
        // With no listener OK does nothing. No branch dismisses either, since the positive click
        // never closes the dialog itself.
        if (listener == null) {
            return;
        }
        if (removeMode) {
            listener.onRemoveBinding();
            listener.onRemoveConfirm();
        } else if (bindStep) {
            trueName = input.getText().toString().trim();
            listener.onBindEnterprise(accessCode, trueName);
        } else {
            listener.onValidateCode(input.getText().toString().trim());
        }
    }
}
