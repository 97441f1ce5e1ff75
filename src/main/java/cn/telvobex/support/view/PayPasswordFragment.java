/*
 * A DialogFragment form of the payment password prompt: an untitled dialog with a transparent
 * background that holds a password grid, optional amount text and a close button. The amount
 * survives recreation through the saved-state bundle, and the listener is either set by the caller
 * or taken in onCreate from the parent fragment or activity. The lifecycle steps each do their
 * part in order: onCreate restores state, onCreateDialog forces the keyboard on, onCreateView
 * strips the title and background before it inflates and wires the views, and onStart dims what
 * lies behind the dialog.
 */
package cn.telvobex.support.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.telvobex.feparks.R;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.view.password.GridPasswordView;

/**
 *   支付弹出框
 */
public class PayPasswordFragment extends DialogFragment {

	private GridPasswordView passwordView;
	private TextView amountText;
	private String amount;
	private PayFragmentListener listener;

	/**
	 * The amount is shown exactly as given, with no formatting, and only when it is non-empty. A
	 * finished password and a close tap both dismiss the dialog before the listener is called, and
	 * a null listener only dismisses.
	 */
	private void initViews(View view) {
		passwordView = (GridPasswordView) view.findViewById(R.id.pay_psw_view);
        amountText = (TextView) view.findViewById(R.id.amount_tv);
		if (StringUtils.isNotEmpty(amount)) {
            amountText.setVisibility(View.VISIBLE);
			amountText.setText(amount);
		}

        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onInputFinish(String psw) {
                dismiss();
                if (listener != null) {
                    listener.onComplete(psw);
                }
            }
        });

        View closeButton = view.findViewById(R.id.close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null)
                    listener.onCancel();
            }
        });
	}

	/**
	 * The amount is kept in the saved state. A fragment recreated by the system takes its
	 * listener from the parent fragment or activity when that implements PayFragmentListener.
	 */
	public PayPasswordFragment setListener(PayFragmentListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Returns this so the call chains with setListener. The value must be set before the view is
	 * created if it is to appear, because initViews reads it only once.
	 */
	public PayPasswordFragment setAmount(String amount) {
		this.amount = amount;
		return this;
	}

	private static final String KEY_AMOUNT = "amount";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The amount == null check keeps a value the caller set before onCreate instead of
		// replacing it with the saved one.
		if (savedInstanceState != null && amount == null) {
			amount = savedInstanceState.getString(KEY_AMOUNT);
		}
		if (listener == null) {
			// The parent fragment is checked before the activity, so a nested host takes priority
			// over the activity.
			if (getParentFragment() instanceof PayFragmentListener) {
				listener = (PayFragmentListener) getParentFragment();
			} else if (getActivity() instanceof PayFragmentListener) {
				listener = (PayFragmentListener) getActivity();
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_AMOUNT, amount);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		return dialog;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// requestFeature must be called before the dialog's content is set, which is why it runs
		// here, before the view is inflated and returned.
		getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		View view = inflater.inflate(R.layout.pay_inpust_password_fragment_dialog, container, false);
		initViews(view);
		return view;
	}

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Dims the content behind the dialog by 0.7 of full dimming. This is set in onStart, where
        // the dialog window's attributes are in place just before it shows.
        params.dimAmount = 0.7f;
        window.setAttributes(params);
    }

    public interface PayFragmentListener {
		void onCancel();

		void onComplete(String password);
	}
}
