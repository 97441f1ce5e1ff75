/*
 * Lets the user set a payment password and a password-free limit to open a member card.
 * initFragment shows the park name, binds the listeners and fetches card info. That info is bound
 * into the layout or, on failure, shown as an error on loadingMaskView, whose reload fetches it
 * again. The submit button checks the password and opens a widget page that carries it.
 * passwordListener, given a matching second entry, sends the hashed password and the limit; the
 * card response then stores the card number and password, posts Filler and finishes the activity.
 */
package cn.telvobex.feparks.function.pay;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;

import cn.telvobex.feparks.R;
import cn.telvobex.feparks.databinding.ApplyCardBinding;
import cn.telvobex.feparks.function.main.utils.WidgetEventMapper.WidgetEventBuilder;
import cn.telvobex.feparks.model.event.Filler;
import cn.telvobex.feparks.model.event.PayFailEvent;
import cn.telvobex.feparks.model.protocol.MemberCardInfoRequest;
import cn.telvobex.feparks.model.protocol.MemberCardInfoResponse;
import cn.telvobex.feparks.model.protocol.MemberCardRequest;
import cn.telvobex.feparks.model.protocol.MemberCardResponse;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.component.BaseFragment;
import cn.telvobex.support.http.HttpApiManager;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.PayUtils;
import cn.telvobex.support.utils.Sha1Utils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.SystemUtils;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.support.view.password.GridPasswordView;

import de.greenrobot.event.EventBus;

import java.util.Objects;

public class ApplyCardFragment extends BaseFragment<ApplyCardBinding> {

	/**
	 * Accepts the second entry only if it equals the password still held in passwordKeyboard. The
	 * request carries the SHA-1 of that password, not the plain text, plus the limit from
	 * getMaxPayAmount. The loading dialog shown here is hidden in onResponse when
	 * MemberCardResponse arrives.
	 */
	PayPasswordFragment.PayPasswordListener passwordListener = new PayPasswordFragment.PayPasswordListener() {
		@Override
		public void onPasswordEntered(String password) {
			if (password.equals(binding.passwordKeyboard.getPassWord())) {
				MemberCardRequest request = new MemberCardRequest();
				request.setPaypassword(Sha1Utils.sha1(binding.passwordKeyboard.getPassWord()));
				request.setMaxpay(getMaxPayAmount() + "");
				request4Https(request, MemberCardResponse.class);
				SystemUtils.hideKeyboard(getContext(), binding.inputField);
				showLoadingDialog();
			}
			else {
				ToastUtils.show(R.string.enter_pay_password_not_same);
			}
		}

		@Override
		public void onCancel() {
			binding.passwordLayout.setVisibility(View.GONE);
		}
	};

	private void bindListeners() {
		binding.inputField.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				binding.passwordKeyboard.setPassword(binding.inputField.getText().toString());
			}

			@Override
			public void afterTextChanged(Editable s) { }
		});
		binding.submitButton.setOnClickListener(this::onApplyClick);
		// Reload from the error state sends the card info request again.
		binding.loadingMaskView.setReloadListener(this::requestCardInfo);
		binding.titleBackButton.setOnClickListener(this::onBackClick);
		binding.passwordEyeButton.setOnClickListener(this::togglePasswordVisibility);
		binding.passwordKeyboard.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
			@Override
			public void onInputFinish(String psw) {
				// Hides the soft keyboard once the grid reports that input is finished.
				SystemUtils.hideSoftKeyboard(ApplyCardFragment.this.getActivity());
			}
		});
	}

	private void togglePasswordVisibility(View v) {
		v.setSelected(! v.isSelected());
		binding.passwordKeyboard.setPasswordVisibility(v.isSelected());
	}

	@Override
	public int getLayout() {
		return R.layout.pay_apply_card_layout;
	}

	@Override
	public void initFragment() {
		setTitle(getString(R.string.apply_card_2));
		hideToolbarLine();
		binding.cardInfoLayout.setVisibility(View.VISIBLE);
		binding.parkNameText.setText(UserManager.getInstance().getUser().getParkName());
		bindListeners();
		request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
		binding.agreementView.setOnClickListener(this::onAgreementClick);

		SystemUtils.showKeyboardDelayed(getActivity(), binding.passwordKeyboard);
	}

	/**
	 * Maps the checked radio button to a limit and multiplies it by 100: avoid_psw_100 gives 10000
	 * and avoid_psw_200 gives 20000. Any other id, including -1 when nothing is checked, keeps the
	 * default 50 and gives 5000.
	 */
	private int getMaxPayAmount() {
		int resId = binding.maxPayGroup.getCheckedRadioButtonId();
		int value = 50;
		switch (resId) {
			case R.id.avoid_psw_100:
				value = 100;
				break;
			case R.id.avoid_psw_200:
				value = 200;
				break;
		}
		return value * 100;
	}

	private void onBackClick(View view) {
		// The title back button finishes the activity without posting PayFailEvent, unlike
		// onBackPressed.
		Objects.requireNonNull(getActivity()).finish();
	}

	@Override
	public void onBackPressed() {
		// A visible password layout is closed instead of leaving. PayFailEvent is posted in both
		// branches, even when only the layout was closed.
		if (binding.passwordLayout.getVisibility() == View.VISIBLE) {
			binding.passwordLayout.setVisibility(View.GONE);
		}
		else {
			getActivity().finish();
		}
		EventBus.getDefault().post(new PayFailEvent());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home item always finishes the activity and reports failure, without checking
		// passwordLayout as onBackPressed does.
		if (item.getItemId() == android.R.id.home) {
			getActivity().finish();
			EventBus.getDefault().post(new PayFailEvent());
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void requestCardInfo() {
		request(new MemberCardInfoRequest(), MemberCardInfoResponse.class);
	}

	@Override
	protected void onFailure(Request request, String errorCode, String errorMessage) {
		super.onFailure(request, errorCode, errorMessage);
		// Only a failed card info request switches the mask to its error state; a failed card
		// application gets the base handling alone.
		if (request instanceof MemberCardInfoRequest) {
			binding.loadingMaskView.showErrorDefault();
		}
	}

	@Override
	protected void onResponse(Request request, Response response) {
		super.onResponse(request, response);

		if (response instanceof MemberCardResponse) {
			// The card number is stored with the plain password read from passwordKeyboard, not
			// the hash that was sent.
			PayUtils.savePayInfo(((MemberCardResponse) response).getCardNo(), binding.passwordKeyboard.getPassWord());
			hiddenLoadingDialog();
			ToastUtils.show(R.string.apply_card_ok);
			EventBus.getDefault().post(new Filler());
			Objects.requireNonNull(getActivity()).finish();
			binding.passwordLayout.setVisibility(View.GONE);
		}
		else if (response instanceof MemberCardInfoResponse) {
			// Hides the mask and hands the response to the binding to fill the card info.
			binding.loadingMaskView.hide();
			binding.setCardInfo((MemberCardInfoResponse) response);
		}
	}

	private void onApplyClick(View view) {
		try {
			// Requires a non-empty password of at least 6 characters; for example, a 5-digit entry
			// shows error_pay_password_less and stops. The password goes to the widget page as the
			// payPassword extra. Any exception while building or launching the page is logged and
			// reported with error_apply_card_2.
			if (StringUtils.isEmpty(binding.passwordKeyboard.getPassWord())) {
				ToastUtils.show(R.string.error_pay_password_empty);
				return;
			}
			else if (binding.passwordKeyboard.getPassWord().length() < 6) {
				ToastUtils.show(R.string.error_pay_password_less);
				return;
			}
			new WidgetEventBuilder(getContext())
					.setItemCodeFromInt(6010)
					.setTitle("设置免密金额")
					.setShare2(false)
					.putExtra("payPassword", binding.passwordKeyboard.getPassWord())
					.launch();
		}
		catch (Exception e) {
			e.printStackTrace();
			ToastUtils.show(R.string.error_apply_card_2);
		}
	}

	private void onAgreementClick(View v) {
		new WidgetEventBuilder(getContext())
				.setItemCodeFromInt(0)
				.setUrl(HttpApiManager.getBaseUrl() + "/admin/platformTabAttr/previewServiceContent?type=2&platformCode=zhyq")
				.setTitle("园付通许可及服务协议")
				.setShare2(false)
				.putExtra("isFixedTitle", true)
				.launch();
	}
}
