/*
 * Collects a payment password and hands it to a PayPasswordListener, looked up on the parent
 * fragment first and then on the activity. Confirm requires a non-empty password of at least 6
 * characters. Back, including the toolbar navigation, calls the listener's onCancel, or without a
 * listener the default back handling.
 */
package cn.telvobex.feparks.function.pay;

import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.PayPasswordBinding;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;

public class PayPasswordFragment extends BaseFragment<PayPasswordBinding> {

	private PayPasswordListener passwordListener;

	@Override
	public int getLayout() {
		return R.layout.ensrue_password_layout;
	}

	@Override
	public void initFragment() {
		setTitle(getString(R.string.enter_pay_password));
		hideToolbarLine();

		// The parent fragment wins when both it and the activity implement the listener. With
		// neither, confirm does nothing after validation.
		if (getParentFragment() instanceof PayPasswordListener) {
			passwordListener = (PayPasswordListener) getParentFragment();
		}
		else if (getActivity() instanceof PayPasswordListener) {
			passwordListener = (PayPasswordListener) getActivity();
		}

		bindClicks();
		SystemUtils.showKeyboardDelayed(getActivity(), binding.passwordView);
		mToolbar.setNavigationOnClickListener(this::onBackClick);
	}

	private void bindClicks() {
		binding.confirmButton.setOnClickListener(this::onConfirmClick);
		binding.passwordEyeButton.setOnClickListener(this::togglePasswordVisibility);
	}

	private void togglePasswordVisibility(View v) {
		v.setSelected(! v.isSelected());
		binding.passwordView.setPasswordVisibility(v.isSelected());
	}

	private void onConfirmClick(View view) {
		if (StringUtils.isEmpty(binding.passwordView.getPassWord())) {
			ToastUtils.show(R.string.error_pay_password_empty);
			return;
		}
		else if (binding.passwordView.getPassWord().length() < 6) {
			ToastUtils.show(R.string.error_pay_password_less);
			return;
		}

		if (passwordListener != null) {
			passwordListener.onPasswordEntered(binding.passwordView.getPassWord());
		}
	}

	private void onBackClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		// With a listener set, the fragment does not leave on its own; onCancel decides what
		// happens.
		if (passwordListener != null) {
			passwordListener.onCancel();
		}
		else {
			super.onBackPressed();
		}
	}

	public interface PayPasswordListener {
		void onPasswordEntered(String password);

		void onCancel();
	}
}
