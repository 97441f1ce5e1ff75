/*
 * Shows a non-cancelable dialog that collects a payment password through a grid input and reports
 * either the entered password or a close to a listener. show() must run before setAmount or
 * getPassword, because show() is what looks up the password view, the amount text and the close
 * button and stores them in fields. A completed password dismisses the dialog and goes to
 * onComplete. The close button and a cancel both go to onTopicLoaded.
 */
package cn.telvobex.support.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telvobex.AppInfo;
import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.password.GridPasswordView;

public class PayPasswordDialog {

	private Activity activity;
	private GridPasswordView passwordView;
	private TextView amountText;
	private TextView closeButton;
	private PayDialogListener listener;

	public PayPasswordDialog(Activity activity) {
		this.activity = activity;
	}

    private void onCloseClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTopicLoaded();
        }
    }

    private void onPasswordEntered(AlertDialog dialog, String password) {
        dialog.dismiss();
        if (listener != null) {
            listener.onComplete(password);
        }
    }

    private void onDismissed(DialogInterface dialog) {
        if (listener != null) {
            listener.onTopicLoaded();
        }
    }

    /**
     * The layout is inflated into the dialog's view, and after show() it is set again as the
     * window content. The fields are looked up in the window, so they refer to the views created
     * by that second call.
     */
    public void show() {
		final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.setCancelable(false);
        LayoutInflater secondInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View secondView = secondInflater.inflate(R.layout.pay_inpust_password_dialog, null);
        dialog.setView(secondView);
		// Asks for the soft keyboard when the window appears. It is set before show() so that it
		// takes effect on the first display.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.pay_inpust_password_dialog);
        passwordView = (GridPasswordView) window.findViewById(R.id.pay_psw_view);
        amountText = (TextView) window.findViewById(R.id.amount_tv);
        closeButton = (TextView) window.findViewById(R.id.close);
        // Whenever the grid view reports a password, the dialog is dismissed first and then the
        // password is forwarded.
        passwordView.setOnPasswordChangedListener(password -> onPasswordEntered(dialog, password));

        // A cancel is routed to the same listener method as the close button, so the listener sees
        // both as a close.
        dialog.setOnCancelListener(dialog1 -> onDismissed(dialog1));
        closeButton.setOnClickListener(v -> onCloseClicked(dialog, v));
	}

	public void setListener(PayDialogListener listener) {
		this.listener = listener;
	}

	/**
	 * Amount text exists only after show(). A null or empty amount leaves the text as the layout
	 * set it. Otherwise the text is the currency-unit string followed by the amount formatted by
	 * StringUtils.formatYuan.
	 */
	public void setAmount(String amount) {
		if (StringUtils.isNotEmpty(amount)) {
            amountText.setVisibility(View.VISIBLE);
			amountText.setText(AppInfo.getContext().getString(R.string.rmb_unit) + StringUtils.formatYuan(amount));
		}
	}

    public String getPassword() {
        return passwordView.getPassWord();
    }

    public interface PayDialogListener {
        void onTopicLoaded();

        void onComplete(String password);
    }
}
